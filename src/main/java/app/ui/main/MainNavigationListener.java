/*
 * Callbacks for main menu taps, one per category, plus a long press on the intruder card.
 */
package app.ui.main;

public interface MainNavigationListener {
    void onAudios();

    void onBrowser();

    void onContacts();

    void onFiles();

    void onIntruder();

    void onIntruderLongPress();

    void onNotes();

    void onPhotos();

    void onVideos();
}
