/*
 * Lists FolderItem rows from a list that setItems replaces wholesale, and tracks one
 * selectedPosition. Taps and programmatic picks both go through setSelectedFolder, which moves the
 * highlight and reports the folder to the listener, if one is set.
 */
package folders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvobex.calculator.photo.vault.R

/**
 * The add screens' list of device folders; the picked one is highlighted and reported to the
 * click listener.
 */
class FolderAdapter : RecyclerView.Adapter<FolderAdapter.FolderHolder>() {
    private val items = ArrayList<FolderItem>()
    private var clickListener: FolderClickListener? = null
    /**
     * Starts at 0, so the first row is highlighted before any pick; setItems keeps it, so a
     * shorter list can leave no row highlighted.
     */
    var selectedPosition = 0

    class FolderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_folder_name)!!
        val count: TextView = view.findViewById<TextView>(R.id.tv_folder_count)!!
    }

    fun setItems(folders: List<FolderItem>) {
        items.clear()
        items.addAll(folders)
        notifyDataSetChanged()
    }

    fun setClickListener(listener: FolderClickListener) {
        clickListener = listener
    }

    // Highlights the folder and shows its files, as a tap on it does.
    fun setSelectedFolder(folderItem: FolderItem, folderPos: Int) {
        val previous = selectedPosition
        selectedPosition = folderPos
        // Rebinds the old and new rows so isSelected moves between them.
        notifyItemChanged(previous)
        notifyItemChanged(folderPos)
        clickListener?.onFolderClick(folderItem, folderPos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder =
        FolderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val folder = items[position]
        holder.name.text = folder.name
        holder.count.text = folder.fileCount.toString()
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            // Read at tap time, not bind time, so the row stays right after moves; a tap during a
            // pending layout gets NO_POSITION and is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                setSelectedFolder(items[index], index)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
