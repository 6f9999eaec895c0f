package app.state;

/**
 * Stand-in for an unidentified UI library's toggle view (renamed) holding a state.
 */
public class StateToggleView {
    public final StateHolder stateHolder = new StateHolder();
}
