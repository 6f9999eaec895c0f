package app.ui.sheets;

import com.solvobex.calculator.photo.vault.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Maps each launcher alias suffix to its icon drawable. SetIconOrSaveLocationClickListener builds component names from
 * the keys and compares the values with iconId, so keys must match the alias names.
 */
public final class AppIcons {
    public static final Map<String, Integer> icons = MapsKt.mapOf(new Pair("ONE", Integer.valueOf(R.drawable.ic_icon_1)), new Pair("TWO", Integer.valueOf(R.drawable.ic_icon_2)), new Pair("THREE", Integer.valueOf(R.drawable.ic_icon_3)), new Pair("FOUR", Integer.valueOf(R.drawable.ic_icon_4)));
}
