// Stands in for ExoPlayer's VideoFrameReleaseHelper (not served here): the display's refresh
// period and the offset frames are released at, which its display watcher updates.
package videoframes;

import android.view.Display;

public class FrameReleaseTimer {
    public long refreshPeriodNs;
    public long refreshOffsetNs;

    public static final class DisplayWatcher {

        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
