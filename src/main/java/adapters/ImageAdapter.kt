package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import app.ui.main.SelectionCallback
import app.ui.selection.ItemSelectionListener
import folders.SelectionListener

/**
 * The add screens' grid of a folder's photos or videos: a tap opens the file, the check box
 * selects it. The selection outlives folder changes. The hidden photos' grid shows the check
 * boxes only in its screen's selection mode, which a long press enters and a tap then selects in.
 */
class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageHolder>(), SelectionCallback {
    val items: MutableList<MyFile> = ArrayList()
    val selected: MutableSet<MyFile> = LinkedHashSet()
    var selectionListener: SelectionListener? = null
    // The vault's own grid only opens photos; the check boxes are the add screens'.
    var selectable = true
    // The hidden photos' screen, told of taps and selection changes (the add screens leave it unset).
    var itemSelectionListener: ItemSelectionListener? = null
    var onItemLongClick: (() -> Unit)? = null
    private var longClickedPosition = -1

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
        val check: CheckBox = view.findViewById<CheckBox>(R.id.cb_select)!!
    }

    // Files are matched by their current path, since the lists are rebuilt from new objects.
    fun setSelectedFiles(files: Set<MyFile>) {
        selected.clear()
        selected.addAll(files)
        notifyDataSetChanged()
    }

    private fun isSelected(file: MyFile) = selected.any { it.currentPath == file.currentPath }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val file = items[position]
        Glide.with(holder.image).load(file.currentPath).into(holder.image)
        holder.check.visibility = if (selectable) View.VISIBLE else View.GONE
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = isSelected(file)
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                selected.add(file)
            } else {
                selected.removeAll { it.currentPath == file.currentPath }
            }
            selectionListener?.onSelectionChanged(selected.toSet())
            itemSelectionListener?.onSelectionChanged(selected.toSet())
        }
        holder.image.setOnClickListener {
            val vault = itemSelectionListener
            when {
                vault == null -> selectionListener?.onFileOpened(file)
                selectable -> holder.check.toggle()
                else -> vault.onFileClicked(file)
            }
        }
        holder.image.setOnLongClickListener {
            longClickedPosition = holder.bindingAdapterPosition
            onItemLongClick?.invoke()
            onItemLongClick != null
        }
    }

    override fun attachItemSelectionListener(listener: ItemSelectionListener) {
        itemSelectionListener = listener
    }

    override fun restoreSelection(files: Set<out MyFile>) = setSelectedFiles(files.toSet())

    // Select all, or none when all are selected.
    override fun toggleSelectAll() {
        val all = selected.size < items.size
        selected.clear()
        if (all) selected.addAll(items)
        itemSelectionListener?.onSelectionChanged(selected.toSet())
        notifyDataSetChanged()
    }

    // Entering or leaving selection mode drops the selection; a long-pressed photo is then selected.
    override fun setSelectionMode(inSelectionMode: Boolean) {
        selectable = inSelectionMode
        selected.clear()
        if (inSelectionMode && longClickedPosition in items.indices) {
            selected.add(items[longClickedPosition])
            itemSelectionListener?.onSelectionChanged(selected.toSet())
        }
        longClickedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
