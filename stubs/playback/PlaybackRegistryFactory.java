// Stands in for DivKit's renamed Dagger factory of the playback registry.
package playback;

import provider.Provider;

public final class PlaybackRegistryFactory implements Provider<PlaybackRegistry> {

	public PlaybackRegistry get() {
		return new PlaybackRegistry();
	}

	public static final class InstanceHolder {
		public static final PlaybackRegistryFactory INSTANCE = new PlaybackRegistryFactory();
	}
}
