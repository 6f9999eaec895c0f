package app.ui.listeners;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.ImageFile;

/**
 * Unhides the photo the viewer showed when unhide was tapped, once a sheet has answered whether
 * it goes back to its original folder.
 */
public final class RecoverCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FullScreenImageViewerActivity activity;
    public final ImageFile image;

    public RecoverCallback(FullScreenImageViewerActivity activity, ImageFile image) {
        super(1);
        this.activity = activity;
        this.image = image;
    }

    @Override
    public Unit invoke(Boolean toOriginalPath) {
        activity.performRecovery(image, toOriginalPath);
        return Unit.INSTANCE;
    }
}
