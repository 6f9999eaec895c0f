// Stands in for ExoPlayer's StarRating (renamed): one rating kind.
package app.args;

public final class RatingKindTwo extends RatingValue {
    public static final BundleValue.Deserializer<RatingKindTwo> DESERIALIZER = bundle -> new RatingKindTwo();
}
