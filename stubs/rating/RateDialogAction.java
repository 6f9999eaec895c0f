package rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the PremiumHelper SDK's rate prompt (renamed): its rate and dismiss actions, set by
 * whoever shows it.
 */
public class RateDialogAction {
    public static final int REQUEST_CODE = 0;

    public Function0<Unit> onRate;
    public Function0<Unit> onDismiss;
}
