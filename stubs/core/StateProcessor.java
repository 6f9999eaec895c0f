// Stands in for DivKit's state processor (renamed object-graph type); keeps what it is built from.
package core;

import binding.StateStorage;

public class StateProcessor {
	public final StateStorage storage;

	public StateProcessor(StateStorage storage) {
		this.storage = storage;
	}
}
