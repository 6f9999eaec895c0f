/*
 * Holds eight objects in one of two shapes. The Context constructor resolves the Material calendar
 * style, builds seven item styles from resource ids in that style, and makes a Paint coloured with
 * the default colour of one colour-state entry. The other constructor stores eight views under the
 * same field names. A field's runtime type therefore depends on which constructor ran, and callers
 * must cast to match.
 */
package ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import in.aabhasjindal.otptextview.OtpTextView;

public final class CalendarStyles {
    public final Object yearStyle;
    public final Object weekDayStyle;
    public final Object invalidDayStyle;
    public final Object textPaint;
    public final Object todayStyle;
    public final Object selectedDayStyle;
    public final Object rangeStyle;
    public final Object dayStyle;


    /**
     * Each CalendarItemStyles.create call reads one index of the resolved MaterialCalendar style,
     * so reordering indices swaps which style lands in which field.
     */
    public CalendarStyles(Context context) {
        // Indices read below refer to the MaterialCalendar attribute array. Each
        // getResourceId defaults to 0 when unset.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), com.google.android.material.R.styleable.MaterialCalendar);
        this.dayStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(3, 0));
        this.weekDayStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(1, 0));
        this.yearStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(2, 0));
        this.todayStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(4, 0));
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.selectedDayStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(8, 0));
        this.rangeStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(7, 0));
        this.invalidDayStyle = com.google.android.material.datepicker.CalendarItemStyles.create(context, obtainStyledAttributes.getResourceId(9, 0));
        // The Paint is stored in the field before its colour is set, so the colour set below is
        // seen through textPaint.
        Paint paint = new Paint();
        this.textPaint = paint;
        paint.setColor(textColor.getDefaultColor());
        // Recycling comes last because the TypedArray must not be read after it is recycled, and
        // every read above uses it.
        obtainStyledAttributes.recycle();
    }

    /**
     * View form: arguments go to fields by position, not by the field names. For example, the
     * button is stored in yearStyle and the third TextView in textPaint.
     */
    public CalendarStyles(ConstraintLayout constraintLayout, Button button, OtpTextView otpTextView, OtpTextView secondOtpTextView, OtpTextView thirdOtpTextView, TextView textView, TextView secondTextView, TextView thirdTextView) {
        this.dayStyle = constraintLayout;
        this.yearStyle = button;
        this.todayStyle = otpTextView;
        this.selectedDayStyle = secondOtpTextView;
        this.rangeStyle = thirdOtpTextView;
        this.invalidDayStyle = textView;
        this.weekDayStyle = secondTextView;
        this.textPaint = thirdTextView;
    }

}
