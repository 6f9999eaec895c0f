/*
 * Navigation directions for the action from the add-videos screen to the video viewer, carrying
 * one required MyFile under the key videoFile. The constructor stores the file in arguments.
 * getArguments copies it into a Bundle, choosing Parcelable or Serializable by what MyFile
 * implements, and getActionId supplies the action. equals, hashCode and toString are all built
 * from the same stored file.
 */
package app.video.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.io.Serializable;
import java.util.HashMap;

public class ActionToVideoViewer implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * Null is rejected here, when the direction is created, rather than later when the Bundle is
     * built.
     */
    public ActionToVideoViewer(MyFile videoFile) {
        if (videoFile == null) {
            throw new IllegalArgumentException("Argument \"videoFile\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("videoFile", videoFile);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("videoFile")) {
            MyFile videoFile = (MyFile) arguments.get("videoFile");
            // Parcelable wins when MyFile implements both interfaces. The Serializable branch is
            // used only otherwise, and a type with neither throws.
            if (Parcelable.class.isAssignableFrom(MyFile.class) || videoFile == null) {
                result.putParcelable("videoFile", Parcelable.class.cast(videoFile));
            } else if (Serializable.class.isAssignableFrom(MyFile.class)) {
                result.putSerializable("videoFile", Serializable.class.cast(videoFile));
            } else {
                throw new UnsupportedOperationException(MyFile.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_addVideosFragment_to_videoViewerFragment;
    }

    public MyFile getVideoFile() {
        return (MyFile) arguments.get("videoFile");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToVideoViewer that = (ActionToVideoViewer) object;
        if (arguments.containsKey("videoFile") != that.arguments.containsKey("videoFile")) {
            return false;
        }
        // The action id is not compared, since every instance of this class uses the same one.
        if (getVideoFile() != null ? !getVideoFile().equals(that.getVideoFile()) : that.getVideoFile() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a file whose hashCode is 5, the result is (5 + 31) * 31 + actionId = 1116
        // + actionId. Without a file it is 961 + actionId.
        return ((getVideoFile() != null ? getVideoFile().hashCode() : 0) + 31) * 31 + R.id.action_addVideosFragment_to_videoViewerFragment;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionAddVideosFragmentToVideoViewerFragment(actionId=").append(
                R.id.action_addVideosFragment_to_videoViewerFragment).append("){videoFile=").append(getVideoFile()).append("}")
                .toString();
    }
}
