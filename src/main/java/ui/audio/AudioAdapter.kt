/*
 * Shows audio files in a RecyclerView and runs a multi-select mode that a screen drives through
 * SelectionCallback. Outside selection mode, a tap reports the file to onItemClick. A long press
 * turns selection mode on and remembers the pressed position, then rebinds every row so that
 * onBindViewHolder adds that row's file when it is rebound. Inside selection mode, each tap
 * toggles its file and selected rows get a highlight background. Every change is reported to the
 * attached ItemSelectionListener. The screen switches the mode with setSelectionMode, selects all
 * or none with toggleSelectAll, and restores a saved selection with restoreSelection.
 */
package ui.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.logging.LogHelper
import app.ui.main.SelectionCallback
import model.AudioFile
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import files.FileUtils
import app.ui.selection.ItemSelectionListener

class AudioAdapter : RecyclerView.Adapter<AudioAdapter.AudioViewHolder>(), SelectionCallback {

    var files: List<MyFile> = listOf()
    /**
     * This is the position of the long-pressed row waiting to be selected, or -1 when there is
     * none.
     */
    private var pendingPosition = -1
    private var selectionMode = false
    var onItemLongClick: (() -> Unit)? = null
    // Told of a tap on a row outside selection mode (the screen opens the audio sheet).
    var onItemClick: ((MyFile) -> Unit)? = null
    /**
     * This set is passed by reference to selectionListener, so the listener sees later edits.
     */
    private val selectedFiles = mutableSetOf<MyFile>()
    private var selectionListener: ItemSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_audio, parent, false)
        return AudioViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val audioFile = files[position] as AudioFile
        val dateAdded = FileUtils.formatDate(audioFile.dateAdded)
        val duration = FileUtils.formatDuration(audioFile.duration)
        val formatSize = FileUtils.formatSize(audioFile.size)

        // The click listeners below capture this file, so each tap acts on the file that was bound
        // to the row.
        val file = files[holder.absoluteAdapterPosition]

        // Selects the item that was long-pressed once selection mode has been entered
        if (selectionMode && position == pendingPosition) {
            // The position is reset first, so a later rebind of the same row does not re-add a
            // file the user has since deselected.
            pendingPosition = -1
            selectedFiles.add(files[holder.absoluteAdapterPosition])
            selectionListener?.onSelectionChanged(selectedFiles)
        }

        // Selected files stay unhighlighted outside selection mode.
        val isSelected = selectedFiles.contains(files[holder.absoluteAdapterPosition]) && selectionMode

        val background = when {
            isSelected -> {
                ContextCompat.getDrawable(holder.rootView.context, R.drawable.selected_item_background)
            }
            else -> {
                null
            }
        }

        // A null background clears a highlight left on a recycled row.
        holder.rootView.background = background

        holder.titleView.text = audioFile.name
        // Date and duration share one line, joined by a space.
        holder.metaView.text = "$dateAdded $duration"
        holder.sizeView.text = formatSize

        holder.rootView.setOnClickListener {
            if (!selectionMode) {
                onItemClick?.invoke(file)
                return@setOnClickListener
            }
            if (selectedFiles.contains(file)) {
                selectedFiles.remove(file)
            } else {
                selectedFiles.add(file)
            }

            selectionListener?.onSelectionChanged(selectedFiles)

            notifyItemChanged(holder.absoluteAdapterPosition)
        }

        holder.rootView.setOnLongClickListener {
            selectionMode = true
            // This stores the bind-time position. notifyDataSetChanged then rebinds every row, and
            // the row at that position selects its file.
            pendingPosition = position
            notifyDataSetChanged()
            // The screen enters its selection mode too.
            onItemLongClick?.invoke()
            // Returning true consumes the long press, so no click follows it.
            true
        }

    }

    override fun toggleSelectAll() {

        // Example: with 5 files and 2 selected, all 5 end up selected, and the set skips the 2
        // already present. With 5 of 5 selected, the set is cleared.
        if (selectedFiles.size < files.size) {
            files.forEach { selectedFiles.add(it) }
        } else if (selectedFiles.size == files.size) {
            selectedFiles.clear()
        }

        selectionListener?.onSelectionChanged(selectedFiles)

        notifyDataSetChanged()

    }

    override fun setSelectionMode(selectionMode: Boolean) {

        // Switching the mode either way drops the selection without telling selectionListener. The
        // rebind then removes any highlights.
        this.selectionMode = selectionMode

        selectedFiles.clear()

        notifyDataSetChanged()

    }

    override fun attachItemSelectionListener(selectionListener: ItemSelectionListener) {

        this.selectionListener = selectionListener

    }

    override fun restoreSelection(selectedAudioFiles: Set<out MyFile>) {

        LogHelper.logSetSize(selectedAudioFiles, StringBuilder("setSelectedImages: size: "), "AudioAdapter")

        // The screen may hand back this adapter's own set, so it is copied before clearing.
        val copy = selectedAudioFiles.toList()

        selectedFiles.clear()

        copy.forEach { selectedFiles.add(it) }

        LogHelper.logSetSize(
            selectedAudioFiles,
            StringBuilder("setSelectedImages: selectedImages: "),
            "AudioAdapter"
        )

        // Restoring always turns selection mode on and keeps the copied files. setSelectionMode,
        // by contrast, would clear them.
        selectionMode = true

        notifyDataSetChanged()
    }

    inner class AudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if item_audio lacks one of these ids.
         */
        val titleView: TextView = view.findViewById(R.id.tv_name)!!
        val metaView: TextView = view.findViewById(R.id.tv_meta_data)!!
        val sizeView: TextView = view.findViewById(R.id.tv_size)!!
        val rootView: RelativeLayout = view.findViewById(R.id.root)!!
    }
}
