package audiocallbacks

import com.solvobex.calculator.photo.vault.ui.fragments.audio.AddAudioFragment
import model.AudioFile

/**
 * A tap on an add-audio row's play card: the audio sheet shows the file so it can be heard
 * before hiding.
 */
class PlayAudioCallback(val fragment: AddAudioFragment) : (AudioFile) -> Unit {
    override fun invoke(file: AudioFile) {
        fragment.audioPlayerSheet.audioFile = file
        fragment.audioPlayerSheet.audio = file
        fragment.audioPlayerSheet.show(fragment.parentFragmentManager, "AudioPlayBottomSheet")
    }
}
