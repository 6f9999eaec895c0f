// Stands in for CameraX's Camera2CapturePipeline (camera-camera2): a still-capture sequence with
// its camera control (the ZSL image buffer, the submitted captures), template, device level,
// AE-mode override and post-capture step.
package app.callbacks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.media.FrameImage;
import camera.compat.FeatureFlags;
import cameracore.CaptureRequestConfig;

public class CapturePipeline {

    public static class Sequence {
        public final CameraControl cameraControl = new CameraControl();
        public final SubTask subTask = new SubTask();
        public final int template;
        public final boolean legacyDevice;
        public final FeatureFlags aeModeOverride;

        public Sequence(int template, boolean legacyDevice, FeatureFlags aeModeOverride) {
            this.template = template;
            this.legacyDevice = legacyDevice;
            this.aeModeOverride = aeModeOverride;
        }
    }

    public static class CameraControl {
        public final ZslControl zslControl = new ZslControl();
        public final List<CaptureRequestConfig> submitted = new ArrayList<>();

        public void submitStillCaptures(List<CaptureRequestConfig> captures) {
            submitted.addAll(captures);
        }
    }

    // Zero-shutter-lag buffer: images waiting to be reused, and whether the writer takes one back.
    public static class ZslControl {
        public final Deque<FrameImage> buffered = new ArrayDeque<>();
        public boolean accepting = true;

        public FrameImage takeBufferedImage() {
            return buffered.poll();
        }

        public boolean submitImage(FrameImage image) {
            return accepting;
        }
    }

    public static class SubTask {
        public int postCaptures;

        public void postCapture() {
            postCaptures++;
        }
    }
}
