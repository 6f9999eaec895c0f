// Stands in for DivKit's renamed state-store factory, passed to the state controller's factory.
package core;

public final class StateStoreFactory {

	public static final class InstanceHolder {
		public static final StateStoreFactory INSTANCE = new StateStoreFactory();
	}
}
