// Stands in for a renamed library type MediaUtils takes in a constructor.
package t4;

public final class Config {
}
