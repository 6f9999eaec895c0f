package ia;

import android.view.View;

/**
 * Stand-in for an unidentified library's click handler (obfuscated ia.m) whose handler R8 merged
 * into DigitClickListener; it does nothing.
 */
public class m_2 {
    public static void a(m_2 target, View view) {
    }
}
