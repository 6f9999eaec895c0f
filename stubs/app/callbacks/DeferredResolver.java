// Stands in for the CameraX resolver (camera-camera2) that completes a still capture's future when
// the capture it listens to completes.
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameracore.CaptureListener;
import cameracore.CaptureOutcome;
import cameracore.CaptureRequestConfig;

public final class DeferredResolver implements CallbackToFutureAdapter.Resolver<Void> {
    public final CapturePipeline.Sequence sequence;
    public final CaptureRequestConfig.Builder builder;
    public final int kind;

    public DeferredResolver(CapturePipeline.Sequence sequence, CaptureRequestConfig.Builder builder, int kind) {
        this.sequence = sequence;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        // Only completion is heard here, so a failed or cancelled capture never settles the
        // future. CameraX's pipeline also fails the future in both of those cases.
        builder.addListener(new CaptureListener() {
            @Override
            public void onCaptureCompleted(CaptureOutcome result) {
                completer.set(null);
            }
        });
        return "submitStillCapture";
    }
}
