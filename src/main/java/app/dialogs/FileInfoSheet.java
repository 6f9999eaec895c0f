/*
 * Bottom sheet that lists a stored file's name, size, a type-specific detail, and its current and
 * original paths. The one-argument constructor puts the file into the arguments and onCreate reads
 * it back, so both a new sheet and one rebuilt through the no-argument constructor get the file.
 * onCreateView resolves twelve required views into binding, and onViewCreated fills them in.
 * Images show pixel dimensions read from the file, videos and audio show a formatted duration, and
 * any other file hides that row.
 */
package app.dialogs;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import bindings.ViewBindings;
import files.FileUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import model.AudioFile;
import model.ImageFile;
import model.VideoFile;
import ui.binding.FileInfoBinding;
import checks.ArgChecker;

/**
 * Bottom sheet that shows the details of a stored file.
 */
public final class FileInfoSheet extends BottomSheetDialogFragment {
    /**
     * The file to describe. The constructor requires it to be non-null and keeps it in the
     * arguments, from which a sheet the system recreates reads it back; it is read again on every
     * onViewCreated.
     */
    public MyFile file;

    /**
     * Set by onCreateView and read throughout onViewCreated.
     */
    public FileInfoBinding binding;

    /**
     * Rejects a null file, then stores it under the key "file" that onCreate reads.
     */
    public FileInfoSheet(MyFile file) {
        super();
        ArgChecker.checkNotNullParameter(file, "file");
        this.file = file;
        Bundle arguments = new Bundle();
        arguments.putSerializable("file", file);
        // Arguments are kept when the fragment is recreated; the field on its own is not.
        setArguments(arguments);
    }

    /** The system recreates the sheet (after a rotation, say) through this constructor. */
    public FileInfoSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors, so file comes from the arguments before any view is built;
        // requireArguments throws if no arguments were ever set.
        this.file = (MyFile) requireArguments().getSerializable("file");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the root becomes the dialog content.
        View view = inflater.inflate(R.layout.bottomsheet_file_info, null, false);
        String missingViewMessage = "Missing required view with ID: ";

        // id follows each lookup so the exception below names the first missing view. For example,
        // if tv_size is missing, the nine views before it are found, id is left as tv_size, and
        // the message names it.
        int id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = R.id.tv_current_path;
            TextView currentPath = ViewBindings.findChildViewById(view, id);
            if (currentPath != null) {
                id = R.id.tv_current_path_title;
                TextView currentPathTitle = ViewBindings.findChildViewById(view, id);
                if (currentPathTitle != null) {
                    id = R.id.tv_image_size;
                    TextView imageSize = ViewBindings.findChildViewById(view, id);
                    if (imageSize != null) {
                        id = R.id.tv_image_size_title;
                        TextView imageSizeTitle = ViewBindings.findChildViewById(view, id);
                        if (imageSizeTitle != null) {
                            id = R.id.tv_name;
                            TextView name = ViewBindings.findChildViewById(view, id);
                            if (name != null) {
                                id = R.id.tv_name_title;
                                TextView nameTitle = ViewBindings.findChildViewById(view, id);
                                if (nameTitle != null) {
                                    id = R.id.tv_original_path;
                                    TextView originalPath = ViewBindings.findChildViewById(view, id);
                                    if (originalPath != null) {
                                        id = R.id.tv_original_path_title;
                                        TextView originalPathTitle = ViewBindings.findChildViewById(view, id);
                                        if (originalPathTitle != null) {
                                            id = R.id.tv_size;
                                            TextView size = ViewBindings.findChildViewById(view, id);
                                            if (size != null) {
                                                id = R.id.tv_size_title;
                                                TextView sizeTitle = ViewBindings.findChildViewById(view, id);
                                                if (sizeTitle != null) {
                                                    id = R.id.tv_title;
                                                    TextView title = ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        this.binding = new FileInfoBinding(root, guideline, currentPath, currentPathTitle, imageSize, imageSizeTitle, name, nameTitle, originalPath, originalPathTitle, size, sizeTitle, title);
                                                        ArgChecker.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(missingViewMessage + resourceName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNullParameter(view, "view");
        // binding comes only from onCreateView, which runs first; a null binding throws.
        if (this.binding == null) {
            ArgChecker.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = this.binding.tvName;
        MyFile file = this.file;
        textView.setText(file.getName());
        // Math.abs(Long.MIN_VALUE) stays negative because that value has no positive counterpart,
        // so the test maps it to Long.MAX_VALUE and sends it to the formatter branch. A size of
        // 512 prints "512 B", and 2048 goes to formatShortFileSize.
        long size = this.file.size;
        String sizeText = null;

        // Sizes below 1 KiB are shown in plain bytes
        if ((size == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(size)) < 1024L) {

                StringBuilder builder = new StringBuilder();
                sizeText = builder.append(size).append(' ').append("B").toString();

        } else {
            // formatShortFileSize chooses the unit and text format from the given context.
            sizeText = Formatter.formatShortFileSize(App.getContext(), size);
            ArgChecker.checkNotNullExpressionValue(sizeText, "formatShortFileSize(App.getContext(), bytes)");
        }

        this.binding.tvSize.setText(sizeText);
        // details stays null when an image has an empty path, and the detail row is then given
        // null text.
        String details = null;

        TextView titleView;
        String imagePath;
        TextView detailsView;
        boolean emptyPath;
        if (this.file instanceof ImageFile) {
            titleView = this.binding.tvImageSizeTitle;
            titleView.setText(this.getString(R.string.image_size));
            detailsView = this.binding.tvImageSize;
            // The image branch reads the current path; an empty path only logs and leaves details
            // null.
            imagePath = this.file.getCurrentPath();
            ArgChecker.checkNotNullParameter(imagePath, "imagePath");
            emptyPath = imagePath.length() == 0;
            if (emptyPath) {
                Log.e("FileUtils", "getImageDimension: Image Path cant be null");
            } else {
                // Read only the image bounds, without decoding the pixels
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills in only outWidth and outHeight
                // without building a bitmap, so a 4000 by 3000 image gives "4000 x 3000".
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagePath, options);
                StringBuilder builder = new StringBuilder();
                details = builder.append(options.outWidth).append(" x ").append(options.outHeight).toString();
            }

            detailsView.setText(details);
        } else if (this.file instanceof VideoFile) {
            titleView = this.binding.tvImageSizeTitle;
            titleView.setText(this.getString(R.string.length));

            detailsView = this.binding.tvImageSize;
            // size is reused to hold the duration, which formatDuration turns into text; the byte
            // size has already been shown.
            size = ((VideoFile) this.file).duration;
            details = FileUtils.formatDuration(size);
            detailsView.setText(details);
        } else if (this.file instanceof AudioFile) {
            titleView = this.binding.tvImageSizeTitle;
            titleView.setText(this.getString(R.string.length));

            detailsView = this.binding.tvImageSize;
            size = ((AudioFile) this.file).duration;
            details = FileUtils.formatDuration(size);
            detailsView.setText(details);
        } else {
            // Files that are not image, video or audio hide both the title and the value of the
            // detail row.
            this.binding.tvImageSizeTitle.setVisibility(View.GONE);
            this.binding.tvImageSize.setVisibility(View.GONE);
        }

        // The current path is split at every "files" and only the last piece is kept, after the
        // VAULT prefix. For /x/files/vault/a.jpg the pieces are "/x/" and "/vault/a.jpg", so the
        // text is VAULT/vault/a.jpg; a path without "files" is shown whole after the prefix.
        textView = this.binding.tvCurrentPath;
        file = this.file;
        ArgChecker.checkNotNullParameter(file, "<this>");
        // Shows the part of the stored path that follows "files"
        textView.setText("VAULT" + CollectionsKt.last(StringsKt.split(file.getCurrentPath(), new String[]{"files"}, false, 0)));
        // The original location is shown as relativePath holds it.
        this.binding.tvOriginalPath.setText(this.file.relativePath);
    }

}
