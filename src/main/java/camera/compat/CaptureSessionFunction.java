/*
 * Carries the arguments needed to open a capture session and runs that open as an async step once
 * an earlier future completes, ignoring that future's value.
 */
package camera.compat;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

import app.callbacks.CaptureSession;
import app.callbacks.SessionOpener;

import camera.futures.AsyncFunction;
import camera.params.SessionConfig;

public final class CaptureSessionFunction implements AsyncFunction {
	public final CaptureSessionHolder.SessionListener sessionListener;
	public final CameraDevice cameraDevice;
	public final SessionConfig sessionConfig;
	public final List outputs;

	@Override
	public final ListenableFuture apply(Object obj) {
		// The listener must be a SessionOpener. Its session is the one opened, with the device,
		// config and output surfaces stored here.
		CaptureSession session = (CaptureSession) ((SessionOpener) sessionListener).session;
		return CaptureSession.open(session, cameraDevice, sessionConfig, outputs);
	}

	public CaptureSessionFunction(CaptureSessionHolder.SessionListener sessionListener, CameraDevice cameraDevice, SessionConfig sessionConfig, List outputs) {
		this.sessionListener = sessionListener;
		this.cameraDevice = cameraDevice;
		this.sessionConfig = sessionConfig;
		this.outputs = outputs;
	}

}
