// Stands in for DivKit's renamed Dagger factory of the pager binder.
package pager;

import provider.Provider;

public final class PagerBinderFactory implements Provider<PagerBinder> {
	public PagerBinderFactory(Provider... dependencies) {
	}

	public PagerBinder get() {
		return new PagerBinder();
	}
}
