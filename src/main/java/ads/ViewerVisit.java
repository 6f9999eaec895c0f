package ads;

import premium.PremiumManager;

/**
 * A visit to one of the app's own full-screen viewers: the app-open ad must not show when the
 * user comes back from it.
 */
public final class ViewerVisit {
    public final PremiumManager premiumManager;

    public ViewerVisit(PremiumManager premiumManager) {
        this.premiumManager = premiumManager;
    }

    public void onViewerOpened() {
        premiumManager.skipNextAppOpenAd();
    }
}
