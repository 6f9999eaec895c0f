// Stands in for DivKit's renamed Dagger factory of the playback controller.
package playback;

import provider.Provider;
import media.PlayerCreator;

public final class PlaybackControllerFactory implements Provider<PlaybackController> {
	private final Provider<PlayerCreator> playerCreator;
	private final Provider<PlaybackRegistry> registry;

	public PlaybackControllerFactory(Provider<PlayerCreator> playerCreator, Provider<PlaybackRegistry> registry) {
		this.playerCreator = playerCreator;
		this.registry = registry;
	}

	public PlaybackController get() {
		return new PlaybackController(playerCreator.get(), registry.get());
	}
}
