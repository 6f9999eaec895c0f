package app.state;

/**
 * Stand-in for an unidentified UI library's view state (renamed) that a handler merged into
 * BackspaceClickListener copies with one flag set.
 */
public class ViewState {
    public final boolean flag;

    public ViewState(boolean flag) {
        this.flag = flag;
    }

    public static ViewState copy(ViewState state, boolean flag, int first, int second, Object third, Object fourth, int mask) {
        return new ViewState(flag);
    }
}
