// Stands in for Dagger's Preconditions (renamed inside the AdMob SDK, not served here), as
// ComponentBuilder.b0() checks that each required module was set.
package al;

public final class a_2 {
    private a_2() {
    }

    // checkBuilderRequirement: a module the builder needs must have been set.
    public static <T> void t(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
