// Stands in for CameraX's CaptureConfig (camera-core): one capture request's template, options,
// reused capture result and capture listeners.
package cameracore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import options.RequestOptions;

public class CaptureRequestConfig {
    public final int templateType;
    public final Map<Object, Object> options;
    public final CaptureOutcome captureResult;
    public final List<CaptureListener> listeners;

    public CaptureRequestConfig(int templateType, Map<Object, Object> options, CaptureOutcome captureResult, List<CaptureListener> listeners) {
        this.templateType = templateType;
        this.options = options;
        this.captureResult = captureResult;
        this.listeners = listeners;
    }

    public static class Builder {
        public int templateType;
        public CaptureOutcome captureResult;
        public final Map<Object, Object> options;
        public final List<CaptureListener> listeners;

        public Builder(CaptureRequestConfig config) {
            templateType = config.templateType;
            captureResult = config.captureResult;
            options = new LinkedHashMap<>(config.options);
            listeners = new ArrayList<>(config.listeners);
        }

        public void addOptions(RequestOptions requestOptions) {
            options.putAll(requestOptions.options.values);
        }

        /**
         * Adding the same listener twice keeps both here, unlike CameraX, which skips a callback
         * already added.
         */
        public void addListener(CaptureListener listener) {
            listeners.add(listener);
        }

        public CaptureRequestConfig build() {
            return new CaptureRequestConfig(templateType, new LinkedHashMap<>(options), captureResult, new ArrayList<>(listeners));
        }
    }
}
