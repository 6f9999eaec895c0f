package handlers;

/**
 * A screen that handles the back press itself; true when it consumed it. The code also names it
 * app.ui.common.OnBackPressedHandler: its callers point here.
 */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
