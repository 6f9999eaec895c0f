// Stands in for Timber (com.jakewharton.timber, not served here; the consent code names it
// Logger): a tagged line to Android's log.
package timber.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        // Its one caller reports an error, so the line goes out at error priority.
        public void log(String message) {
            Log.e(tag, message);
        }
    }
}
