package vault.fragments;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

import model.FileCategory;
import checks.ArgChecker;
import model.MainItem;

/**
 * One shared MainItem per FileCategory. Observers overwrite numOfItems on these instances, so
 * every holder of a category sees the same count.
 */
public final class FileCategories {
    public static final MainItem photosCategory;
    public static final MainItem audiosCategory;
    public static final MainItem videosCategory;
    public static final MainItem filesCategory;
    public static final MainItem notesCategory;
    public static final MainItem contactsCategory;
    public static final MainItem intruderCategory;

    static {
        // Titles are read through App.getContext() when this class is first used, so the
        // application context must exist by then. They are stored once and are not re-read later.
        FileCategory type = FileCategory.PHOTOS;
        String title = App.getContext().getString(R.string.photos);
        ArgChecker.checkNotNullExpressionValue(title, "App.getContext().getString(R.string.photos)");
        // Every count starts at 0 until an observer sets it.
        photosCategory = new MainItem(type, title, 0, R.drawable.photos);
        FileCategory type2 = FileCategory.AUDIOS;
        String title2 = App.getContext().getString(R.string.audios);
        ArgChecker.checkNotNullExpressionValue(title2, "App.getContext().getString(R.string.audios)");
        audiosCategory = new MainItem(type2, title2, 0, R.drawable.audios);
        FileCategory type3 = FileCategory.VIDEOS;
        String title3 = App.getContext().getString(R.string.videos);
        ArgChecker.checkNotNullExpressionValue(title3, "App.getContext().getString(R.string.videos)");
        videosCategory = new MainItem(type3, title3, 0, R.drawable.videos);
        FileCategory type4 = FileCategory.FILES;
        String title4 = App.getContext().getString(R.string.files);
        ArgChecker.checkNotNullExpressionValue(title4, "App.getContext().getString(R.string.files)");
        filesCategory = new MainItem(type4, title4, 0, R.drawable.files);
        FileCategory type5 = FileCategory.NOTES;
        String title5 = App.getContext().getString(R.string.notes);
        ArgChecker.checkNotNullExpressionValue(title5, "App.getContext().getString(R.string.notes)");
        notesCategory = new MainItem(type5, title5, 0, R.drawable.notes);
        FileCategory type6 = FileCategory.CONTACTS;
        String title6 = App.getContext().getString(R.string.contacts);
        ArgChecker.checkNotNullExpressionValue(title6, "App.getContext().getString(R.string.contacts)");
        contactsCategory = new MainItem(type6, title6, 0, R.drawable.contacts);
        FileCategory type7 = FileCategory.INTRUDER;
        String title7 = App.getContext().getString(R.string.intruder);
        ArgChecker.checkNotNullExpressionValue(title7, "App.getContext().getString(R.string.intruder)");
        intruderCategory = new MainItem(type7, title7, 0, R.drawable.intruder);
    }
}
