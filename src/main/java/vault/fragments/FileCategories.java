/*
 * Builds one MainItem for each of seven categories the first time the class is initialized:
 * photos, audios, videos, files, notes, contacts and intruder. Each item gets its FileCategory
 * value, a title read from string resources through App.getContext(), 0 and a drawable icon. The
 * titles are read inside the static initializer, so the application context must be ready before
 * any field here is first read. The titles then keep the language that was in effect at that
 * moment.
 */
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
        String photosTitle = App.getContext().getString(R.string.photos);
        // Each title passes the not-null check, labelled with the expression it came from, before
        // its item is built.
        ArgChecker.checkNotNullExpressionValue(photosTitle, "App.getContext().getString(R.string.photos)");
        photosCategory = new MainItem(FileCategory.PHOTOS, photosTitle, 0, R.drawable.photos);
        String audiosTitle = App.getContext().getString(R.string.audios);
        ArgChecker.checkNotNullExpressionValue(audiosTitle, "App.getContext().getString(R.string.audios)");
        audiosCategory = new MainItem(FileCategory.AUDIOS, audiosTitle, 0, R.drawable.audios);
        String videosTitle = App.getContext().getString(R.string.videos);
        ArgChecker.checkNotNullExpressionValue(videosTitle, "App.getContext().getString(R.string.videos)");
        videosCategory = new MainItem(FileCategory.VIDEOS, videosTitle, 0, R.drawable.videos);
        String filesTitle = App.getContext().getString(R.string.files);
        ArgChecker.checkNotNullExpressionValue(filesTitle, "App.getContext().getString(R.string.files)");
        filesCategory = new MainItem(FileCategory.FILES, filesTitle, 0, R.drawable.files);
        String notesTitle = App.getContext().getString(R.string.notes);
        ArgChecker.checkNotNullExpressionValue(notesTitle, "App.getContext().getString(R.string.notes)");
        notesCategory = new MainItem(FileCategory.NOTES, notesTitle, 0, R.drawable.notes);
        String contactsTitle = App.getContext().getString(R.string.contacts);
        ArgChecker.checkNotNullExpressionValue(contactsTitle, "App.getContext().getString(R.string.contacts)");
        contactsCategory = new MainItem(FileCategory.CONTACTS, contactsTitle, 0, R.drawable.contacts);
        String intruderTitle = App.getContext().getString(R.string.intruder);
        ArgChecker.checkNotNullExpressionValue(intruderTitle, "App.getContext().getString(R.string.intruder)");
        intruderCategory = new MainItem(FileCategory.INTRUDER, intruderTitle, 0, R.drawable.intruder);
    }
}
