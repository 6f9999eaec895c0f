// Stand-in for the animator a transition creates.
package app.transition;

public class TransitionResult {
}
