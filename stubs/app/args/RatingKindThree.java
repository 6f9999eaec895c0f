// Stands in for ExoPlayer's ThumbRating (renamed): one rating kind.
package app.args;

public final class RatingKindThree extends RatingValue {
    public static final BundleValue.Deserializer<RatingKindThree> DESERIALIZER = bundle -> new RatingKindThree();
}
