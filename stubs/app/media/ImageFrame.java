// Stands in for CameraX's ImageProxy and its Plane (renamed).
package app.media;

import android.graphics.Rect;
import android.media.Image;

public interface ImageFrame extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    FrameInfo getImageInfo();

    Plane[] getPlanes();

    void close();

    Image getImage();

    Rect getCropRect();

    interface Plane {
    }
}
