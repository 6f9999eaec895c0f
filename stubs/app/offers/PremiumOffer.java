package app.offers;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

/**
 * Stand-in for the PremiumHelper SDK's premium offering launcher (the tree also names it
 * navigation.AdNavigator): opens the premium offer screen, telling it where it was opened from.
 */
public final class PremiumOffer {

    public static final PremiumOffer INSTANCE = new PremiumOffer();

    private PremiumOffer() {
    }

    public void show(Activity activity, String source, int theme) {
        Intent intent = new Intent(activity, StartLikeProActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("theme", theme);
        activity.startActivity(intent);
    }
}
