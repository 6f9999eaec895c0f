// Stands in for a renamed handler interface MediaUtils implements.
package pf;

public interface Handler {
}
