/*
 * Supplies the rate dialog's icons. a(rating) maps a 0-based rating to one of five smile
 * drawables. b(color) builds a StateListDrawable of 50×50 filled ovals whose colors come from the
 * dialog's RateBarDialogStyle. The dialog given to the constructor supplies both the Context and
 * the style, so b() needs a dialog whose requireContext() succeeds.
 */
package app.ratebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

public final class RateSmileDrawables implements RateBarDialog.a_2 {
    public final RateBarDialog dialog;

    @DrawableRes
    @Override
    public int a(int rating) {
        // Ratings 0 to 4 pick smiles 1 to 5. Any other value, including a negative one, falls
        // through to default and gets smile 5.
        switch (rating) {
            case 0:
                return R.drawable.rate_smile_1;
            case 1:
                return R.drawable.rate_smile_2;
            case 2:
                return R.drawable.rate_smile_3;
            case 3:
                return R.drawable.rate_smile_4;
            case 4:
            default:
                return R.drawable.rate_smile_5;
        }
    }

    @NonNull
    @Override
    public Drawable b(int color) {
        Context context = this.dialog.requireContext();
        RateBarDialogStyle style = this.dialog.U0();
        // StateListDrawable uses the first state set that matches, so the order of the entries
        // matters. A disabled view always gets the disabled oval, a selected enabled view gets
        // buttonColor, and only an enabled, unselected view reaches the last entry.
        StateListDrawable drawable = new StateListDrawable();
        // disabled state
        int[] stateSet = new int[]{-android.R.attr.state_enabled};
        OvalShape shape = new OvalShape();
        shape.resize(50.0F, 50.0F);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(0);

        shapeDrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        Integer disabledColor = style.disabledButtonColor;
        // A null override falls back to the rate_us_cta_btn_disabled color resource.
        int disabledColorRes = disabledColor != null ? disabledColor : R.color.rate_us_cta_btn_disabled;
        shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, disabledColorRes));
        drawable.addState(stateSet, shapeDrawable);

        stateSet = new int[]{android.R.attr.state_selected};

        shape = new OvalShape();
        shape.resize(50.0F, 50.0F);
        shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(0);
        shapeDrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(ContextCompat.getColor(context, style.buttonColor));
        drawable.addState(stateSet, shapeDrawable);


        stateSet = new int[]{android.R.attr.state_enabled};
        shape = new OvalShape();
        shape.resize(50.0F, 50.0F);
        shapeDrawable = new ShapeDrawable(shape);
        // This oval keeps paint color 0, so the enabled, unselected state draws a fully
        // transparent circle.
        shapeDrawable.getPaint().setColor(0);
        shapeDrawable.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        drawable.addState(stateSet, shapeDrawable);

        return drawable;
    }

    public RateSmileDrawables(RateBarDialog dialog) {
        this.dialog = dialog;
    }
}
