package app.handlers;

import android.view.View;

/**
 * Stand-in for an unidentified library's click handler whose handler R8 merged into
 * EqualClickListener; it does nothing.
 */
public class ClickAction {
    public static void perform(ClickAction target, View view) {
    }
}
