package app.ui.common;

/**
 * A screen that may take the back press itself (for instance to leave its selection mode); true
 * means it did.
 */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
