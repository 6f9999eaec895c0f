// Stands in for Guava's ImmutableList (obfuscated name).
package je;

public abstract class v_2 {
}
