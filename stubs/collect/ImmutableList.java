// Stands in for Guava's ImmutableList.
package collect;

public abstract class ImmutableList {
}
