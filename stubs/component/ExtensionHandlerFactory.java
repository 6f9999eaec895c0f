// Stands in for DivKit's renamed Dagger factory of the extension handler.
package component;

import provider.Provider;
import modules.ExtensionHandler;

public final class ExtensionHandlerFactory implements Provider<ExtensionHandler> {
	public ExtensionHandlerFactory(Provider... dependencies) {
	}

	public ExtensionHandler get() {
		return new ExtensionHandler();
	}
}
