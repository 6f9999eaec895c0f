/*
 * Wraps a camera2 CaptureCallback as a CaptureListener, rejecting a null callback with a
 * NullPointerException at construction and exposing it as a public final field.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

import cameracore.CaptureListener;

public final class CaptureCallbackWrapper extends CaptureListener {

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }

}
