package support;

import android.content.Context;

/**
 * Gives code that has no Context of its own the application's.
 */
public class ContextService {

    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
