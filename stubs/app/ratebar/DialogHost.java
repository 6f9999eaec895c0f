package app.ratebar;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the PremiumHelper SDK's simple rate dialog (renamed): a dialog that remembers
 * whether the user chose to rate.
 */
public class DialogHost extends DialogFragment {
    public boolean rated;
}
