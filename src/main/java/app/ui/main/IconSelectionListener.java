/*
 * Callback receiving the drawable resource id of the icon the user picked.
 */
package app.ui.main;

public interface IconSelectionListener {
    void onIconSelected(int iconId);
}
