// Stands in for DivKit's playback controller (renamed object-graph type); keeps what it is built from.
package playback;

import media.PlayerCreator;

public class PlaybackController {
	public final PlayerCreator playerCreator;
	public final PlaybackRegistry registry;

	public PlaybackController(PlayerCreator playerCreator, PlaybackRegistry registry) {
		this.playerCreator = playerCreator;
		this.registry = registry;
	}
}
