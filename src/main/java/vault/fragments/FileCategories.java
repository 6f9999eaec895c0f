package vault.fragments;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

import app.vault.ui2.FileCategory;
import model.CategoryType;

/**
 * One shared FileCategory per CategoryType. Observers overwrite numOfItems on these instances, so
 * every holder of a category sees the same count.
 */
public final class FileCategories {
    public static final FileCategory photosCategory;
    public static final FileCategory audiosCategory;
    public static final FileCategory videosCategory;
    public static final FileCategory filesCategory;
    public static final FileCategory notesCategory;
    public static final FileCategory contactsCategory;
    public static final FileCategory intruderCategory;

    static {
        // Titles are read through App.getContext() when this class is first used, so the
        // application context must exist by then. They are stored once and are not re-read later.
        CategoryType type = CategoryType.PHOTOS;
        String title = App.getContext().getString(R.string.photos);
        m9.h_2.i(title, "App.getContext().getString(R.string.photos)");
        // Every count starts at 0 until an observer sets it.
        photosCategory = new FileCategory(type, title, 0, R.drawable.photos);
        CategoryType type2 = CategoryType.AUDIOS;
        String title2 = App.getContext().getString(R.string.audios);
        m9.h_2.i(title2, "App.getContext().getString(R.string.audios)");
        audiosCategory = new FileCategory(type2, title2, 0, R.drawable.audios);
        CategoryType type3 = CategoryType.VIDEOS;
        String title3 = App.getContext().getString(R.string.videos);
        m9.h_2.i(title3, "App.getContext().getString(R.string.videos)");
        videosCategory = new FileCategory(type3, title3, 0, R.drawable.videos);
        CategoryType type4 = CategoryType.FILES;
        String title4 = App.getContext().getString(R.string.files);
        m9.h_2.i(title4, "App.getContext().getString(R.string.files)");
        filesCategory = new FileCategory(type4, title4, 0, R.drawable.files);
        CategoryType type5 = CategoryType.NOTES;
        String title5 = App.getContext().getString(R.string.notes);
        m9.h_2.i(title5, "App.getContext().getString(R.string.notes)");
        notesCategory = new FileCategory(type5, title5, 0, R.drawable.notes);
        CategoryType type6 = CategoryType.CONTACTS;
        String title6 = App.getContext().getString(R.string.contacts);
        m9.h_2.i(title6, "App.getContext().getString(R.string.contacts)");
        contactsCategory = new FileCategory(type6, title6, 0, R.drawable.contacts);
        CategoryType type7 = CategoryType.INTRUDER;
        String title7 = App.getContext().getString(R.string.intruder);
        m9.h_2.i(title7, "App.getContext().getString(R.string.intruder)");
        intruderCategory = new FileCategory(type7, title7, 0, R.drawable.intruder);
    }
}
