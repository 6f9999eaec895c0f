/*
 * Reads and holds the video viewer's navigation argument: one required MyFile under the key
 * videoFile. fromBundle validates the Bundle and copies the file into arguments. After that,
 * getVideoFile returns the file, and equals, hashCode and toString are derived from it.
 */
package app.video.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class VideoViewerFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static VideoViewerFragmentArgs fromBundle(Bundle bundle) {
    VideoViewerFragmentArgs __result = new VideoViewerFragmentArgs();
    // The Bundle needs this class's loader to rebuild a MyFile it holds as a parcel.
    bundle.setClassLoader(VideoViewerFragmentArgs.class.getClassLoader());
    // There are three failures. A missing key or a null value throws IllegalArgumentException, and
    // a MyFile type that is neither Parcelable nor Serializable throws
    // UnsupportedOperationException.
    if (bundle.containsKey("videoFile")) {
      if (Parcelable.class.isAssignableFrom(MyFile.class) || Serializable.class.isAssignableFrom(MyFile.class)) {
        MyFile videoFile = (MyFile) bundle.get("videoFile");
        if (videoFile == null) {
          throw new IllegalArgumentException("Argument \"videoFile\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("videoFile", videoFile);
      } else {
        throw new UnsupportedOperationException(MyFile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"videoFile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MyFile getVideoFile() {
    return (MyFile) arguments.get("videoFile");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoViewerFragmentArgs that = (VideoViewerFragmentArgs) object;
    if (arguments.containsKey("videoFile") != that.arguments.containsKey("videoFile")) {
      return false;
    }
    if (getVideoFile() != null ? !getVideoFile().equals(that.getVideoFile()) : that.getVideoFile() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a file with hashCode 5 gives 31 * 1 + 5 = 36, and no file gives 31.
    result = 31 * result + (getVideoFile() != null ? getVideoFile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoViewerFragmentArgs{"
        + "videoFile=" + getVideoFile()
        + "}";
  }
}
