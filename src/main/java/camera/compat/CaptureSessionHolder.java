/*
 * Tracks, for cameras with the repeating-request quirk, when the first capture of a repeating
 * request actually starts, and chains session creation behind sessions still opening. The
 * constructor builds startFuture through CallbackDelegate, which stores the completer in
 * startCompleter. captureCallback then completes the future on the first capture start or cancels
 * it if the sequence aborts. Without the quirk, startFuture is already complete. createSession
 * waits for every given session's opening future before opening the new session through
 * CaptureSessionFunction.
 */
package camera.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SessionHandle;

import camera.executor.CameraExecutors;
import camera.futures.FutureChain;
import camera.futures.Futures;
import camera.impl.CameraComponents;
import camera.impl.DeferrableSurface;
import camera.params.SessionConfig;
import camera.quirk.RepeatingRequestQuirk;

public class CaptureSessionHolder {
	public final Object lock = new Object();
	public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

		@Override
		public void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int sequenceId) {
			CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionHolder.this.startCompleter;
			if (completer != null) {
				completer.setCancelled();
				// Clearing the completer means only the first start or abort event counts.
				CaptureSessionHolder.this.startCompleter = null;
			}
		}

		@Override
		public void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
			CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionHolder.this.startCompleter;
			if (completer != null) {
				completer.set(null);
				CaptureSessionHolder.this.startCompleter = null;
			}
		}
	};
	public boolean started;
	public final boolean hasRepeatingQuirk;
	public CallbackToFutureAdapter.Completer<Void> startCompleter;
	public final ListenableFuture<Void> startFuture;

	public CaptureSessionHolder(CameraComponents cameraComponents) {
		boolean hasQuirk = cameraComponents.contains(RepeatingRequestQuirk.class);
		this.hasRepeatingQuirk = hasQuirk;
		// The completer is written to startCompleter during this call, before startFuture itself
		// is assigned.
		this.startFuture = hasQuirk ? CallbackToFutureAdapter.getFuture(new CallbackDelegate(this)) : Futures.immediate(null);
	}


	public ListenableFuture<Void> createSession(CameraDevice cameraDevice, SessionConfig sessionConfig, List<DeferrableSurface> surfaces, List<SessionHandle> sessions, SessionListener sessionListener) {
		ArrayList futures = new ArrayList<>();
		for (SessionHandle sessionHandle : sessions) {
			futures.add(sessionHandle.getOpeningFuture());
		}
		return FutureChain.from(Futures.gather(futures))
				.transformAsync(new CaptureSessionFunction(sessionListener, cameraDevice, sessionConfig, surfaces), CameraExecutors.direct());
	}

	public interface SessionListener {
	}
}
