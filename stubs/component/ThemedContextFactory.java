// Stands in for DivKit's renamed Dagger factory of the themed context.
package component;

import provider.Provider;
import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContextFactory implements Provider<Context> {
	private final Provider<ContextThemeWrapper> themeWrapper;
	private final Provider<Integer> themeId;

	/**
	 * The flag provider is dropped here, while a Dagger-generated factory passes every provider's
	 * value to the module method it calls.
	 */
	public ThemedContextFactory(Provider<ContextThemeWrapper> themeWrapper, Provider<Integer> themeId, Provider flag) {
		this.themeWrapper = themeWrapper;
		this.themeId = themeId;
	}

	public Context get() {
		return new ContextThemeWrapper(themeWrapper.get(), themeId.get());
	}
}
