package callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.fragments.audio.AudiosFragment;

import java.util.ArrayList;
import java.util.List;

import app.audio.AudioEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AudioFile;

/**
 * Shows the audios table's rows on the audio screen: the list, or the empty note when there are
 * none, and the edit item only while there is something to select.
 */
public final class AudiosObserver extends Lambda<Unit> implements Function1<List<AudioEntity>, Unit> {
    public final AudiosFragment fragment;

    public AudiosObserver(AudiosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<AudioEntity> entities) {
        List<MyFile> files = new ArrayList<>();
        for (AudioEntity entity : entities) {
            files.add(new AudioFile(entity.id, entity.name, entity.size, entity.originalPath, entity.currentPath,
                    entity.relativePath, "", entity.creationDate, entity.creationDate, entity.isRecovered, entity.duration));
        }
        this.fragment.audioAdapter.setFiles(files);
        this.fragment.audioAdapter.notifyDataSetChanged();
        ((LinearLayout) this.fragment.binding.sixth).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        this.fragment.updateEditMenuItem(!this.fragment.selectionMode && this.fragment.isEditMenuVisible());
        return Unit.INSTANCE;
    }
}
