/*
 * Watches activity creation across the application. The first created activity other than the
 * opener triggers viewerVisit.onViewerOpened and then removes this listener. That gives the notice
 * at most once per registration.
 */
package callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.ViewerVisit;

/**
 * Registered before an activity opens a viewer: when another activity than the opener starts,
 * the session skips the next app-open ad, and the callbacks unregister themselves.
 */
public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity opener;
    public final String openerName;
    public final ViewerVisit viewerVisit;

    public SessionLifecycleCallbacks(Activity opener, String openerName, ViewerVisit viewerVisit) {
        this.opener = opener;
        this.openerName = openerName;
        this.viewerVisit = viewerVisit;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The comparison is by identity, so a new instance of the opener's own class also counts
        // as another activity.
        if (activity != opener) {
            viewerVisit.onViewerOpened();
            opener.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Only creation matters here, so the other lifecycle events are ignored.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
