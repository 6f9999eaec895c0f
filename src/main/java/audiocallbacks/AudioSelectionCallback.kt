package audiocallbacks

import com.solvobex.calculator.photo.vault.ui.fragments.audio.AddAudioFragment
import model.AudioFile

/**
 * A tap on an add-audio row's play card: the audio sheet shows the file so it can be heard
 * before hiding.
 */
class AudioSelectionCallback(val fragment: AddAudioFragment) : (AudioFile) -> Unit {
    override fun invoke(file: AudioFile) {
        fragment.appSettings.audioFile = file
        fragment.appSettings.audio = file
        fragment.appSettings.show(fragment.parentFragmentManager, "AudioPlayBottomSheet")
    }
}
