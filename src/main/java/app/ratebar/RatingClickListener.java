/*
 * Click handler for one rating entry. It picks a fill strategy from the configured rate dialog
 * type and sets the d flag of every entry in owner.b. It then records the rating in owner.c,
 * refreshes owner, and passes the clicked entry's a value to owner.a.
 */
package app.ratebar;

import android.view.View;

import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import config.AppConfiguration;
import premium.PremiumManager;

public final class RatingClickListener implements View.OnClickListener {

    public final RateBarDialog.e_2 owner;
    public final int rating;

    @Override
    public final void onClick(View v) {
        AppConfiguration.RateDialogType rateBarType =
            PremiumManager.Companion.getInstance().configuration.get(AppConfiguration.RATE_DIALOG_TYPE);
        boolean smiles;
        // A null dialog type makes this enum switch throw NullPointerException. Every type other
        // than SMILES uses ViewUtilsImpl.
        switch (rateBarType) {
            case SMILES:
                smiles = true;
                break;
            default:
                smiles = false;
                break;
        }

        RateBarDialog.b_2 ratingsStrategy;
        if (smiles) {
            ratingsStrategy = new RateBarDialog.SingleRatingMarker();
        } else {
            ratingsStrategy = new ViewUtilsImpl();
        }

        int count = this.owner.b.size();

        // With ViewUtilsImpl, five entries and rating 2, the d values become true, true, true,
        // false, false.
        for (int i = 0; i < count; ++i) {
            this.owner.b.get(i).d = ratingsStrategy.a(i, this.rating);

        }

        // The state is updated before notifyDataSetChanged so the refresh sees it. rating must be
        // a valid index into owner.b for the call below.
        this.owner.c = this.rating;
        this.owner.notifyDataSetChanged();
        this.owner.a.a(
            this.owner.b.get(this.rating).a
        );
    }

    public RatingClickListener(RateBarDialog.e_2 owner, int rating) {
        this.owner = owner;
        this.rating = rating;
    }
}
