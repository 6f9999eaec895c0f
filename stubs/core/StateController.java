// Stands in for DivKit's state controller (renamed object-graph type); keeps what it is built from.
package core;

public class StateController {
	public final StateProcessor processor;

	public StateController(StateProcessor processor) {
		this.processor = processor;
	}
}
