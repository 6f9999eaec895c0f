/*
 * Binds VideoFile rows into a RecyclerView and keeps a selection set that the screen drives
 * through the SelectionCallback methods. A tap either goes to the attached ItemSelectionListener
 * as a file click or, in selection mode, toggles the row in selected and reports a copy of the
 * set. A long press only records the row's position and calls onItemLongClick. The row becomes
 * selected when the screen then calls setSelectionMode(true), so that call must follow the long
 * press for the pressed row to be picked up.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.SelectionCallback
import app.ui.selection.ItemSelectionListener
import com.bumptech.glide.Glide
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import files.FileUtils
import model.VideoFile

/**
 * The hidden videos list: picture, name and length; a tap plays the video. A long press enters
 * the screen's selection mode, where a tap selects and selected rows are highlighted.
 */
class VideosAdapter : RecyclerView.Adapter<VideosAdapter.VideoHolder>(), SelectionCallback {
    /**
     * Replaced only by setItems; every bound position indexes into this list.
     */
    private val items = ArrayList<VideoFile>()
    @JvmField
    var onItemLongClick: (() -> Unit)? = null
    private var itemSelectionListener: ItemSelectionListener? = null
    private var selectionMode = false
    /**
     * -1 means no long press is pending; the long-click listener sets it and setSelectionMode
     * consumes and resets it.
     */
    private var longClickedPosition = -1
    /**
     * Membership uses VideoFile equality, and insertion order is kept. setItems does not clear
     * this set, so it can hold videos that are no longer listed.
     */
    private val selected = LinkedHashSet<MyFile>()

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_video_name)!!
        val duration: TextView = view.findViewById<TextView>(R.id.tv_video_duration)!!
    }

    /**
     * Copies the list in and redraws every row; the selection is left as it was.
     */
    fun setItems(videos: List<VideoFile>) {
        items.clear()
        items.addAll(videos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
        VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val video = items[position]
        Glide.with(holder.thumbnail).load(video.currentPath).into(holder.thumbnail)
        holder.name.text = video.name
        holder.duration.text = FileUtils.formatDuration(video.duration)
        // The background is set to null when the row is not selected, so a recycled view does not
        // keep an earlier row's highlight.
        holder.itemView.background = if (selectionMode && video in selected)
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.selected_item_background) else null
        holder.itemView.setOnClickListener {
            if (!selectionMode) {
                itemSelectionListener?.onFileClicked(video)
            } else {
                // remove returns false when the video was absent, and then it is added, so one tap
                // toggles it.
                if (!selected.remove(video)) selected.add(video)
                // The listener gets a copy, so later toggles do not change the set it was handed.
                itemSelectionListener?.onSelectionChanged(selected.toSet())
                // The position is read at tap time rather than captured at bind, because the row
                // may have moved since.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
        holder.itemView.setOnLongClickListener {
            // Returning true consumes the long press, so no click follows it.
            longClickedPosition = holder.bindingAdapterPosition
            onItemLongClick?.invoke()
            true
        }
    }

    override fun attachItemSelectionListener(listener: ItemSelectionListener) {
        itemSelectionListener = listener
    }

    override fun restoreSelection(files: Set<out MyFile>) {
        val copy = files.toList()
        selected.clear()
        selected.addAll(copy)
        notifyDataSetChanged()
    }

    // Select all, or none when all are selected.
    override fun toggleSelectAll() {
        // With 3 items and 2 selected, all is true and all 3 become selected. With 3 of 3
        // selected, the set is cleared.
        val all = selected.size < items.size
        selected.clear()
        if (all) selected.addAll(items)
        itemSelectionListener?.onSelectionChanged(selected.toSet())
        notifyDataSetChanged()
    }

    // Entering or leaving selection mode drops the selection; a long-pressed row is then selected.
    override fun setSelectionMode(inSelectionMode: Boolean) {
        selectionMode = inSelectionMode
        selected.clear()
        // The range check skips -1 and any position left beyond a list that setItems has since
        // shortened.
        if (inSelectionMode && longClickedPosition in items.indices) {
            selected.add(items[longClickedPosition])
            itemSelectionListener?.onSelectionChanged(selected.toSet())
        }
        longClickedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
