package callbacks;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.fragments.audio.AudiosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on a hidden audio row outside selection mode: the audio screen opens its audio sheet.
 */
public final class OpenAudioCallback extends Lambda<Unit> implements Function1<MyFile, Unit> {
    public final AudiosFragment fragment;

    public OpenAudioCallback(AudiosFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MyFile file) {
        this.fragment.showAudioPlayer(file);
        return Unit.INSTANCE;
    }
}
