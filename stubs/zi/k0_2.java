// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class k0_2 {
}
