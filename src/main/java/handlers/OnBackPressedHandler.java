package handlers;

/**
 * A screen that handles the back press itself; true when it consumed it (the code also names it
 * app.ui.common.OnBackPressedHandler).
 */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
