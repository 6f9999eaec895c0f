/*
 * Rebuilds each pending CaptureRequestConfig of one capture sequence once the capture result
 * arrives, then submits the rebuilt requests. For each request, apply() either reuses a buffered
 * image's capture result or picks a template type, and it may add an AE mode option. It then
 * submits all rebuilt requests in one call and returns Futures.allOf over the per-request futures.
 */
package app.callbacks;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import app.media.FrameImage;
import app.media.FrameInfo;
import camera.compat.FeatureFlags;
import cameracore.CaptureOutcome;
import cameracore.CaptureRequestConfig;
import cameracore.MutableOptions;
import cameracore.OptionSet;
import captureinfo.CaptureImageInfo;
import camera.futures.AsyncFunction;
import camera.futures.Futures;
import options.RequestOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Turns the pending capture requests into submitted requests once the capture result is in. */
public final class CaptureResultMapper implements AsyncFunction {

    public final CapturePipeline.Sequence session;
    public final List requests;
    /**
     * Only mode 0 allows the AE mode override below, and any other value skips it.
     */
    public final int mode;

    public CaptureResultMapper(CapturePipeline.Sequence session, List requests, int mode) {
        this.session = session;
        this.requests = requests;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        CapturePipeline.Sequence impl = session;
        TotalCaptureResult captureResult = (TotalCaptureResult) input;
        Objects.requireNonNull(impl);
        // futures and newRequests grow in step, with one entry per request in the order of
        // requests.
        ArrayList<ListenableFuture> futures = new ArrayList<>();
        ArrayList newRequests = new ArrayList();
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            CaptureRequestConfig baseRequest = (CaptureRequestConfig) it.next();
            CaptureRequestConfig.Builder builder = new CaptureRequestConfig.Builder(baseRequest);
            CaptureOutcome source = null;
            // Template type 5 first tries to reuse a buffered image. If none is taken, submitImage
            // rejects it, or its info is not a CaptureImageInfo, then source stays null and the
            // template path runs instead.
            if (baseRequest.templateType == 5) {
                FrameImage bufferedImage = impl.cameraControl.zslControl.takeBufferedImage();
                if (bufferedImage != null && impl.cameraControl.zslControl.submitImage(bufferedImage)) {
                    FrameInfo info = bufferedImage.imageInfo();
                    if (info instanceof CaptureImageInfo) {
                        source = ((CaptureImageInfo) info).captureResult;
                    }
                }
            }
            if (source != null) {
                builder.captureResult = source;
            } else {
                // Session template 3 on a non-legacy device forces 4, otherwise a request of type
                // -1 or 5 gets 2, and any other request keeps its type. For example, session
                // template 1 with request type 5 whose buffered image failed becomes 2.
                int template = -1;
                if (impl.template == 3 && !impl.legacyDevice) {
                    template = 4;
                } else if (baseRequest.templateType == -1 || baseRequest.templateType == 5) {
                    template = 2;
                }
                if (template != -1) {
                    builder.templateType = template;
                }
            }
            FeatureFlags flags = impl.aeModeOverride;
            // All three must hold: overridden, mode 0 and enabled.
            boolean flagCheck = flags.overridden && mode == 0 && flags.enabled;
            if (flagCheck) {
                MutableOptions options = MutableOptions.create();
                options.put(RequestOptions.keyOption(CaptureRequest.CONTROL_AE_MODE), MutableOptions.DEFAULT_PRIORITY, 3);
                builder.addOptions(new RequestOptions(OptionSet.copyOf(options)));
            }
            // Each request gets its own future from a DeferredResolver over the session and this
            // builder.
            futures.add(CallbackToFutureAdapter.getFuture(new DeferredResolver(impl, builder, 0)));
            newRequests.add(builder.build());
        }
        // Submission happens once, after the loop, so an empty requests list submits an empty
        // list.
        impl.cameraControl.submitStillCaptures(newRequests);
        return Futures.allOf(futures);
    }
}
