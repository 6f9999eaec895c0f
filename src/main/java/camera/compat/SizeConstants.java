/*
 * Holds a fixed 320 by 240 preview size, a shared size comparator, and a per-instance
 * characteristics provider lookup whose result may be null, as other lookups of this kind are
 * checked against null.
 */
package camera.compat;

import android.util.Size;

import java.util.Comparator;

import camera.quirk.CharacteristicsProvider;
import camera.quirk.ProviderLookup;
import camera.util.SizeComparator;

public class SizeConstants {
	public static final Size previewSize = new Size(320, 240);
	public static final Comparator<Size> sizeComparator = new SizeComparator(false);
	public final CharacteristicsProvider characteristicsProvider = ProviderLookup.get(CharacteristicsProvider.class);
}
