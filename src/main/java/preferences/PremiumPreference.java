/*
 * Preference whose constructor reads its first styled attribute as a comma-separated list of
 * integers into values. It also overrides the helper's b() hook.
 */
package preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.premiumhelper.ui.preferences.PreferenceHelper;

import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class PremiumPreference extends PreferenceHelper {
    /**
     * Integers parsed from the first styled attribute; null when the attribute is not set.
     */
    public List<Integer> values;

    public PremiumPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        var array = context.obtainStyledAttributes(attrs, R.styleable.PremiumPreference);
        try {
            // Comma-separated integers, e.g. "1, 2, 3"
            var valuesStr = array.getString(0);
            // Each part is trimmed, then parsed, so " 1, 2" gives [1, 2]. An empty or non-numeric
            // part, as in "1,,2", throws NumberFormatException.
            values = valuesStr != null ? StringsKt.split(valuesStr, new String[]{","}, false, 0)
                    .stream().map(part -> Integer.parseInt(StringsKt.trim(part).toString()))
                    .collect(Collectors.toList()) : null;
        } finally {
            // Recycling in finally returns the TypedArray even when parsing throws.
            array.recycle();
        }
    }

    @Override
    public void b() {
        if (!a()) {
            Collection<Integer> current = values;
            if (current != null) {
                current.isEmpty();
            }
        }
    }
}
