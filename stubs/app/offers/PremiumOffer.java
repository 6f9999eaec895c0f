package app.offers;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the PremiumHelper SDK's premium offering screen (renamed): nothing is offered or
 * bought; it remembers where it was asked for.
 */
public final class PremiumOffer {
    public static final PremiumOffer INSTANCE = new PremiumOffer();

    public String lastSource;

    public void show(FragmentActivity activity, String source, int theme) {
        lastSource = source;
    }
}
