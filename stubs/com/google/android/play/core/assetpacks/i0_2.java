// Stands in for a Play Core asset-pack internal (renamed, not served here).
package com.google.android.play.core.assetpacks;

public class i0_2 {
}
