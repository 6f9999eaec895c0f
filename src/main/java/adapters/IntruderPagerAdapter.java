/*
 * Feeds a pager with one full-screen ImageView per file path, decoding each path into a bitmap
 * when its page is bound.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The full-screen intruder pages: one image per path, in the order of the intruder list.
 */
public final class IntruderPagerAdapter extends RecyclerView.Adapter<IntruderPagerAdapter.PageViewHolder> {
    /**
     * The caller replaces this list; an empty list gives no pages, and a replacement shows only
     * after a notify call.
     */
    public List<String> paths = CollectionsKt.emptyList();

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the page layout's root view to be an ImageView; any other root throws
        // ClassCastException.
        ImageView image = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intruder_page, parent, false);
        return new PageViewHolder(image);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        // A path that cannot be decoded yields a null bitmap and a blank page.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
