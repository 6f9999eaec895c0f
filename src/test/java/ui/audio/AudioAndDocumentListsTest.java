/*
 * Drives the audio and document lists inside a real MainActivity. The adapters bind rows in a
 * RecyclerView that helpers measure and lay out at a fixed 1080x1920. Clicks and long presses are
 * performed on the bound row views, and recording listeners capture what the adapters and the
 * audio player sheet report. The first test also plays a file in the player sheet over a
 * ShadowMediaPlayer source and checks that each action button reaches the file actions. The other
 * two cover selection mode in the audio list and tap-to-select with a separate open icon in the
 * document list.
 */
package ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dialogs.AudioPlayerSheet;
import app.documents.ui.DocumentListAdapter;
import app.ui.selection.ItemSelectionListener;
import dialogs.FileActions;
import files.FileUtils;
import folders.SelectionListener;
import model.AudioFile;
import model.DocumentFile;

@RunWith(RobolectricTestRunner.class)
public class AudioAndDocumentListsTest {

    /**
     * Size (2048 × id) and duration (65000 × id) scale with id so rows differ; id 1 gives 2048 and
     * 65000.
     */
    private static AudioFile audio(int id) {
        return new AudioFile(id, "song" + id + ".mp3", 2048L * id, "/music/song" + id + ".mp3", "/vault/audios/song" + id + ".mp3",
                "Music/", "music", 1700000000L, 1700000000L, false, 65000L * id);
    }

    /**
     * Same shape without a duration; the two paths are equal here.
     */
    private static DocumentFile document(int id) {
        return new DocumentFile(id, "doc" + id + ".pdf", 1000L * id, "/docs/doc" + id + ".pdf", "/docs/doc" + id + ".pdf",
                "Documents/", "docs", 1700000000L, 1700000000L, false);
    }

    /**
     * Rows exist only after a layout pass, so the helper runs one before any position is looked
     * up.
     */
    private static RecyclerView list(MainActivity activity, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        relayout(recyclerView);
        return recyclerView;
    }

    /**
     * An exact 1080x1920 size leaves room for every row in these short lists to be bound.
     */
    private static void relayout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView recyclerView, int position) {
        // The holder is null for a position that was not laid out, so callers lay out again after
        // changes that rebind rows.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static final class RecordedSelection implements ItemSelectionListener {
        final List<MyFile> clicked = new ArrayList<>();
        /**
         * Replaced by a copy on every change, so it holds only the latest selection.
         */
        Set<MyFile> selected = new LinkedHashSet<>();

        @Override
        public void onFileClicked(MyFile file) {
            clicked.add(file);
        }

        @Override
        public void onSelectionChanged(Set<? extends MyFile> files) {
            selected = new LinkedHashSet<>(files);
        }
    }

    private static final class RecordedActions implements FileActions {
        final List<String> calls = new ArrayList<>();

        /**
         * Each action records its verb and the file name, and the test checks their order.
         */
        @Override public void deleteFile(AudioFile file) { calls.add("delete " + file.name); }
        @Override public void shareFile(AudioFile file) { calls.add("share " + file.name); }
        @Override public void openFile(MyFile file) { calls.add("open " + file.name); }
        @Override public void unhideFile(AudioFile file) { calls.add("unhide " + file.name); }
        @Override public void showAudioPlayer(MyFile file) { calls.add("sheet " + file.name); }
        @Override public void showFileInfo(AudioFile file) { calls.add("info " + file.name); }
    }

    @Test
    public void hiddenAudioRowsShowSizeAndDurationAndTheSheetPlaysAndHandsOverItsActions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioAdapter adapter = new AudioAdapter();
        AudioFile first = audio(1);
        adapter.setFiles(Arrays.asList(first, audio(2)));
        List<MyFile> tapped = new ArrayList<>();
        adapter.setOnItemClick(file -> {
            tapped.add(file);
            return kotlin.Unit.INSTANCE;
        });
        RecyclerView recyclerView = list(activity, adapter);
        View row = row(recyclerView, 0);
        // The first row's size text must match FileUtils.formatSize for 2048 bytes.
        assertEquals(FileUtils.formatSize(2048L), ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        // The meta line ends with the formatted 65000 duration.
        assertTrue(((TextView) row.findViewById(R.id.tv_meta_data)).getText().toString().endsWith(FileUtils.formatDuration(65000L)));
        // Outside selection mode, a tap passes the bound file to the item click callback.
        row.performClick();
        assertEquals(Arrays.asList(first), tapped);

        // Registers the file's current path with a 65000 duration so the shadow player can prepare
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.currentPath), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The sheet comes from a static instance, and its file and actions are set through public
        // fields before it is shown.
        AudioPlayerSheet sheet = AudioPlayerSheet.instance;
        RecordedActions actions = new RecordedActions();
        sheet.audioFile = first;
        sheet.fileActions = actions;
        sheet.show(activity.getSupportFragmentManager(), "AudioPlayBottomSheet");
        // Idling the main looper commits the fragment transaction so the sheet's view exists.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View sheetView = sheet.requireView();
        TextView state = sheetView.findViewById(R.id.tv_player_state);
        // The play button toggles state: the first click shows Playing, the second Paused.
        sheetView.findViewById(R.id.btn_play).performClick();
        assertEquals("Playing", state.getText().toString());
        sheetView.findViewById(R.id.btn_play).performClick();
        assertEquals("Paused", state.getText().toString());
        // Buttons are clicked in this order, and the recorded calls must follow it.
        for (int id : new int[]{R.id.btn_share, R.id.btn_open, R.id.btn_info, R.id.btn_unhide, R.id.btn_delete}) {
            sheetView.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("share song1.mp3", "open song1.mp3", "info song1.mp3", "unhide song1.mp3", "delete song1.mp3"), actions.calls);
        assertEquals(View.GONE, sheetView.findViewById(R.id.btn_select).getVisibility());
        sheet.dismiss();
        // Idling again lets the dismissal finish before the test ends.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectionModeLongPressSelectsTheRowAndSelectAllTogglesEveryRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioAdapter adapter = new AudioAdapter();
        List<MyFile> files = Arrays.asList(audio(1), audio(2), audio(3));
        adapter.setFiles(files);
        RecordedSelection selection = new RecordedSelection();
        adapter.attachItemSelectionListener(selection);
        RecyclerView recyclerView = list(activity, adapter);

        // A long press enters selection mode and selects row 1 alone.
        row(recyclerView, 1).performLongClick();
        // Laying out again rebinds the rows in selection mode before row 0 is tapped.
        relayout(recyclerView);
        assertEquals(new LinkedHashSet<>(Arrays.asList(files.get(1))), selection.selected);
        // In selection mode a tap toggles instead of opening the sheet.
        row(recyclerView, 0).performClick();
        assertEquals(2, selection.selected.size());

        // The first toggle selects all three files; the second clears them.
        adapter.toggleSelectAll();
        assertEquals(new LinkedHashSet<>(files), selection.selected);
        adapter.toggleSelectAll();
        assertTrue(selection.selected.isEmpty());
    }

    @Test
    public void addDocumentsRowTapTogglesItAndTheOpenIconHandsTheDocumentOver() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocumentListAdapter adapter = new DocumentListAdapter();
        DocumentFile first = document(1);
        // The document list, its listener and its open callback are set through fields.
        adapter.documents = Arrays.asList(first, document(2));
        List<Set<MyFile>> changes = new ArrayList<>();
        adapter.selectionListener = new SelectionListener() {
            @Override
            public void onFileOpened(MyFile file) {
            }

            @Override
            public void onSelectionChanged(Set<? extends MyFile> selectedFiles) {
                changes.add(new LinkedHashSet<>(selectedFiles));
            }
        };
        List<DocumentFile> opened = new ArrayList<>();
        // The callback is a Kotlin function type, so the lambda must return Unit.
        adapter.onOpenClick = file -> {
            opened.add(file);
            return kotlin.Unit.INSTANCE;
        };
        RecyclerView recyclerView = list(activity, adapter);

        // In this list a plain tap toggles selection, and each change arrives as a new set copied
        // by the listener.
        row(recyclerView, 0).performClick();
        relayout(recyclerView);
        assertEquals(new LinkedHashSet<>(Arrays.asList(first)), changes.get(0));
        // After relayout rebinds it, the selected row's card has a stroke.
        assertTrue(((MaterialCardView) row(recyclerView, 0)).getStrokeWidth() > 0);
        row(recyclerView, 0).performClick();
        assertTrue(changes.get(1).isEmpty());

        // The open icon passes the document to onOpenClick.
        row(recyclerView, 0).findViewById(R.id.iv_open).performClick();
        assertEquals(Arrays.asList(first), opened);
    }
}
