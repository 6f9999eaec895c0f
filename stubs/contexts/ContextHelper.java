// Stands in for CameraX's ContextUtil (camera-core): a context's application context.
package contexts;

import android.content.Context;

public final class ContextHelper {

    private ContextHelper() {
    }

    public static Context applicationContext(Context context) {
        return context.getApplicationContext();
    }
}
