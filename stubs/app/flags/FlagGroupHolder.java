// Stand-in for the holder of an SDK's default flag group.
package app.flags;

public final class FlagGroupHolder {
    public static final FlagGroup GROUP = new FlagGroup();

    private FlagGroupHolder() {
    }
}
