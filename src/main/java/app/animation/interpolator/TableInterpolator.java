/*
 * Maps an input between 0 and 1 to an output by linear interpolation between evenly spaced samples
 * in a float table, and clamps inputs outside that range to exactly 0 or 1.
 */
package app.animation.interpolator;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public TableInterpolator(float[] table) {
        this.table = table;
        step = 1f / (table.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Linear interpolation between the two nearest table entries
        int position = Math.min((int) (input * (table.length - 1)), table.length - 2);
        // With 5 entries and input 0.6: position 2, step 0.25, quantized 0.5, difference 0.1,
        // weight 0.4. The min keeps position + 1 inside the table.
        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;
        return table[position] + weight * (table[position + 1] - table[position]);
    }
}
