// Stands in for DivKit's renamed Dagger factory of the display font.
package modules;

import provider.Provider;
import font.FontProvider;

public final class DisplayFontFactory implements Provider<FontProvider> {
	public DisplayFontFactory(ScopeModule module) {
	}

	public FontProvider get() {
		return new FontProvider();
	}
}
