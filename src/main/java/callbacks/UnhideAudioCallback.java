package callbacks;

import com.solvobex.calculator.photo.vault.ui.fragments.audio.AudiosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AudioFile;

/**
 * The unhide confirmation's answer for one audio file: whether it goes back to its original
 * folder; otherwise it goes to the vault's restore folder.
 */
public final class UnhideAudioCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AudiosFragment fragment;
    public final AudioFile file;

    public UnhideAudioCallback(AudiosFragment fragment, AudioFile file) {
        super(1);
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public Unit invoke(Boolean toOriginalPath) {
        // The view model's flag asks for the restore folder instead of the original one.
        this.fragment.getViewModel().unhideFile(this.file, !toOriginalPath);
        return Unit.INSTANCE;
    }
}
