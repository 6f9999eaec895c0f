// Stands in for DivKit's renamed Dagger factory of the font resolver.
package core;

import provider.Provider;

public final class FontResolverFactory implements Provider<FontResolver> {
	public FontResolverFactory(Provider... dependencies) {
	}

	public FontResolver get() {
		return new FontResolver();
	}
}
