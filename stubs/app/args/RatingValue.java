// Stands in for ExoPlayer's Rating (renamed); its reader is the rating-type dispatch in app.rules.FieldRule.
package app.args;

import app.rules.FieldRule;

public abstract class RatingValue implements BundleValue {
    public static final BundleValue.Deserializer<RatingValue> DESERIALIZER = bundle -> (RatingValue) FieldRule.TYPE_0.restoreFromBundle(bundle);
}
