/*
 * Receives the videos grouped by folder, stores that map on the fragment, and turns it into folder
 * rows for the folder adapter.
 */
package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.AddVideosFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import folders.FolderItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoFoldersCallback extends Lambda implements Function1 {
    public final AddVideosFragment fragment;

    @Override
    public Object invoke(Object o) {
        Map itemsByFolder = (Map) o;
        fragment.setItemsByFolder(itemsByFolder);
        ArrayList<FolderItem> folderItems = new ArrayList<>();
        // One row is made per entry, in the map's iteration order, counting its list: a key
        // "Camera" with three videos becomes FolderItem("Camera", 3). A value that is not a List
        // throws ClassCastException.
        for (Map.Entry folderEntry : (Set<Map.Entry>) itemsByFolder.entrySet()) {
            // the folder path defaults to the key, which the folder click compares
            folderItems.add(new FolderItem((String) folderEntry.getKey(), ((List) folderEntry.getValue()).size()));
        }
        fragment.getFolderAdapter().setItems(folderItems);
        return Unit.INSTANCE;
    }

    public VideoFoldersCallback(AddVideosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
