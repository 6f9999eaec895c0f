package app.state;

/**
 * Stand-in for an unidentified UI library's state holder (renamed): keeps the state set.
 */
public class StateHolder {
    public ViewState state;

    public void setState(ViewState state) {
        this.state = state;
    }
}
