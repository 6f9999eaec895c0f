// Stands in for the renamed format object of a cursor-reading library.
package format;

public final class StoreFormat {
}
