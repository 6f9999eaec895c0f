// Stands in for ExoPlayer's HeartRating (renamed): one rating kind.
package app.args;

public final class RatingKindZero extends RatingValue {
    public static final BundleValue.Deserializer<RatingKindZero> DESERIALIZER = bundle -> new RatingKindZero();
}
