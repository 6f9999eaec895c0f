/*
 * Lists audio files in a RecyclerView and lets the user pick several of them by tapping rows.
 * Every item in files must be an AudioFile. selectedFiles keeps the picks across rebinds, and each
 * row shows a stroked border while its file is in the set. Every toggle reports the whole set to
 * selectionListener. selectFiles pre-selects entries, while a tap on the inner card view goes to
 * onItemClick instead of toggling.
 */
package ui.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.AudioFile
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import files.FileUtils
import folders.SelectionListener
import ui.binding.ItemAddAudioBinding

class AddAudioAdapter : RecyclerView.Adapter<AddAudioAdapter.AddAudioViewHolder>() {
    var files: List<MyFile> = listOf()
    /**
     * Membership relies on MyFile equality. The same set object is passed to selectionListener, so
     * the listener also sees later changes.
     */
    val selectedFiles = mutableSetOf<MyFile>()
    var selectionListener: SelectionListener? = null

    var onItemClick: ((AudioFile) -> Unit)? = null

    inner class AddAudioViewHolder(val binding: ItemAddAudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddAudioViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_audio, parent, false)
        val binding = ItemAddAudioBinding.bind(itemView)
        return AddAudioViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: AddAudioViewHolder, position: Int) {
        // The cast throws ClassCastException if an entry of files is not an AudioFile.
        val audioFile = files[position] as AudioFile
        val dateAdded = FileUtils.formatDate(audioFile.dateAdded)
        val duration = FileUtils.formatDuration(audioFile.duration)
        val formatSize = FileUtils.formatSize(audioFile.size)

        if (selectedFiles.contains(audioFile)) {
            // getDimension returns pixels as a float, which is truncated to an int. Setting 0 in
            // the else branch clears a border left on a recycled row.
            val strokeWidthDimension =
                holder.binding.root.resources.getDimension(R.dimen.card_stroke_width)
            val strokeWidth = strokeWidthDimension.toInt()
            holder.binding.root.strokeWidth = strokeWidth
        } else {
            holder.binding.root.strokeWidth = 0
        }

        holder.binding.tvName.text = audioFile.name
        holder.binding.tvMetaData.text = dateAdded
        holder.binding.tvDuration.text = duration
        holder.binding.tvSize.text = formatSize

        holder.binding.root.setOnClickListener {
            if (selectedFiles.contains(audioFile)) {
                selectedFiles.remove(audioFile)

                selectionListener?.onSelectionChanged(selectedFiles)
            } else {
                selectedFiles.add(audioFile)
                selectionListener?.onSelectionChanged(selectedFiles)
            }
            // absoluteAdapterPosition is read at click time, because the bind-time position may be
            // stale by then.
            notifyItemChanged(holder.absoluteAdapterPosition)
        }

        holder.binding.circularRevealCardView.setOnClickListener {
            onItemClick?.invoke(audioFile)
        }
    }

    fun selectFiles(filesToSelect: Set<MyFile>) {

        // Only entries equal to an item in files are added, and the instance taken from files is
        // stored; unlisted entries are ignored. The nested loops scan files once per entry.
        for (fileToSelect in filesToSelect) {
            for (listedFile in files) {
                if (fileToSelect == listedFile) {
                    selectedFiles.add(listedFile)
                }
            }
        }

        // selectionListener is not called here, unlike on a tap.
        notifyDataSetChanged()

    }
}
