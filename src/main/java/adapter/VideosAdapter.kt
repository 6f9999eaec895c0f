package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvobex.calculator.photo.vault.R
import files.FileUtils
import model.VideoFile

/** The hidden videos list: picture, name and length; a tap plays the video. */
class VideosAdapter : RecyclerView.Adapter<VideosAdapter.VideoHolder>() {
    private val items = ArrayList<VideoFile>()
    @JvmField
    var onVideoClick: ((VideoFile) -> Unit)? = null

    class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.iv_thumbnail)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_video_name)!!
        val duration: TextView = view.findViewById<TextView>(R.id.tv_video_duration)!!
    }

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
        holder.itemView.setOnClickListener { onVideoClick?.invoke(video) }
    }

    override fun getItemCount(): Int = items.size
}
