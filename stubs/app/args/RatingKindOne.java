// Stands in for ExoPlayer's PercentageRating (renamed): one rating kind.
package app.args;

public final class RatingKindOne extends RatingValue {
    public static final BundleValue.Deserializer<RatingKindOne> DESERIALIZER = bundle -> new RatingKindOne();
}
