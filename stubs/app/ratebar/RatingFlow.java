package app.ratebar;

/**
 * Stand-in for the PremiumHelper SDK's rate helper: the kinds of review a rate flow can end in and
 * the listener that hears how it ended.
 */
public final class RatingFlow {

    private RatingFlow() {
    }

    public enum ReviewKind {
        NONE,
        IN_APP_REVIEW
    }

    public interface ResultListener {
        void onResult(ReviewKind reviewKind, boolean fromDialog);
    }
}
