// Stands in for DivKit's renamed Dagger factory of the view creator.
package core;

import provider.Provider;

public final class ViewCreatorFactory implements Provider<ViewCreator> {

	public ViewCreator get() {
		return new ViewCreator();
	}

	public static final class InstanceHolder {
		public static final ViewCreatorFactory INSTANCE = new ViewCreatorFactory();
	}
}
