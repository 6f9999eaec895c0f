// Stands in for DivKit's renamed Dagger factory of the default font.
package modules;

import provider.Provider;
import font.FontProvider;

public final class DefaultFontFactory implements Provider<FontProvider> {
	public DefaultFontFactory(ScopeModule module) {
	}

	public FontProvider get() {
		return new FontProvider();
	}
}
