// Stands in for DivKit's renamed Dagger factory of the player creator.
package modules;

import provider.Provider;
import media.PlayerCreator;

public final class PlayerCreatorFactory implements Provider<PlayerCreator> {
	public PlayerCreatorFactory(ScopeModule module) {
	}

	public PlayerCreator get() {
		return new PlayerCreator();
	}
}
