// Stands in for ExoPlayer's StarRating (renamed): one rating kind, read by app.database.ValueFactory's kind 5.
package app.args;

import app.database.ValueFactory;

public final class RatingKindTwo extends RatingValue {
    public static final BundleValue.Deserializer<RatingKindTwo> DESERIALIZER = bundle -> (RatingKindTwo) ValueFactory.KIND_5.restoreFromBundle(bundle);
    public final int maxStars;
    // -1 when the rating is absent.
    public final float starRating;

    public RatingKindTwo(int maxStars) {
        this(maxStars, -1.0f);
    }

    public RatingKindTwo(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
