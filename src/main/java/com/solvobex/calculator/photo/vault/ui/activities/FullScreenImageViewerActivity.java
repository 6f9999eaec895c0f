/*
 * Shows hidden photos full-screen in a ViewPager2 fed by ImageViewModel's repository. Each
 * LiveData emission rebuilds the images list and refreshes the pager, and the first list jumps to
 * the requested index. The button listeners receive this activity and work through images and
 * getCurrentIndex. Delete confirms first, then removes the shown photo through the view model, and
 * performRecovery forwards unhides. Once the list is empty the activity closes.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.solvobex.calculator.photo.vault.R;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.RecoverConfirmationSheet;
import app.dialogs.UnhideConfirmationSheet;
import app.imagedb.ImageEntity;
import app.ui.listeners.UnhideClickListener;
import app.ui.listeners.FileClickListener;
import app.ui.listeners.BackOrRecoverClickListener;
import app.ui.listeners.PermissionClickListener;
import app.ui.listeners.ShareClickListener;
import app.vault.viewmodel.ImageViewModel;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import model.ImageFile;

/**
 * Pages through the hidden photos, starting at the one tapped (extra image_index), with the
 * unhide, share, open with, info and delete buttons acting on the photo shown.
 */
public class FullScreenImageViewerActivity extends AppCompatActivity {
    public static final String EXTRA_INDEX = "image_index";
    /**
     * The pager adapter and the buttons share this list, which is rebuilt in repository order on
     * every emission.
     */
    public final List<ImageFile> images = new ArrayList<>();
    public final RecoverConfirmationSheet confirmSheet = RecoverConfirmationSheet.newInstance();
    public final UnhideConfirmationSheet consentSheet = UnhideConfirmationSheet.newInstance();
    public final DeleteConfirmationSheet deleteSheet = DeleteConfirmationSheet.getInstance();
    public ImageViewModel viewModel;
    public ViewPager2 pager;
    private final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter();
    /**
     * Only the first list positions the pager; later emissions, such as after a delete, leave the
     * page where the pager puts it.
     */
    private boolean firstList = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_viewer);
        pager = findViewById(R.id.vp_images);
        pager.setAdapter(pagerAdapter);
        viewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        viewModel.repository.images.observe(this, this::showImages);
        findViewById(R.id.btn_back).setOnClickListener(new BackOrRecoverClickListener(this, 0));
        findViewById(R.id.btn_unhide).setOnClickListener(new UnhideClickListener(this, 0));
        findViewById(R.id.btn_info).setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this, 0));
        findViewById(R.id.btn_open_with).setOnClickListener(new FileClickListener(this, 0));
        findViewById(R.id.btn_delete).setOnClickListener(view -> onDeleteClick());
    }

    private void showImages(List<ImageEntity> entities) {
        images.clear();
        for (ImageEntity entity : entities) {
            // The dates are left at 0 in these copies.
            images.add(new ImageFile(entity.id, entity.name, entity.size, entity.originalPath, entity.currentPath,
                    entity.relativePath, entity.folderName, 0, 0, entity.isRecovered));
        }
        // The whole list is replaced, so the pager is told that everything changed rather than
        // which items did.
        pagerAdapter.notifyDataSetChanged();
        // Nothing left to show once the last photo is unhidden or deleted.
        if (images.isEmpty()) {
            finish();
        } else if (firstList) {
            firstList = false;
            // The requested index is capped at the last page: index 7 with 5 photos opens page 4.
            // false jumps there without scrolling through the pages between.
            pager.setCurrentItem(Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1), false);
        }
    }

    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }

    private void onDeleteClick() {
        // The photo is taken when delete is pressed, so the confirmed delete removes that photo
        // even if the pager moves while the sheet is open.
        ImageFile currentImage = images.get(getCurrentIndex());
        deleteSheet.showWithCallback(getSupportFragmentManager(), () -> {
            viewModel.deleteFiles(SetsKt.setOf(currentImage));
            return Unit.INSTANCE;
        });
    }

    // Unhides the photo, to its original folder or to the restore folder.
    public void performRecovery(ImageFile image, boolean toOriginalPath) {
        // The view model's flag asks for the restore folder instead of the original one.
        viewModel.unhideFile(image, !toOriginalPath);
    }

    /**
     * The adapter reads the activity's images list directly, so it must be notified whenever that
     * list is rebuilt.
     */
    private final class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_screen_image, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes item_full_screen_image's root view is an ImageView.
            ImageView imageView = (ImageView) holder.itemView;
            // currentPath is loaded, which for a hidden photo is its copy in the vault.
            Glide.with(imageView).load(images.get(position).currentPath).into(imageView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
