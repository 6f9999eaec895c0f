// Stands in for Guava's RegularImmutableList; size is the number of its items.
package collect;

public final class RegularImmutableList extends ImmutableList {
    public int size;
}
