/*
 * The engine kept by init holds the preview state, the connected window, the camera index and the
 * appended effects; previewingInto lets a live window find it while its state is not stopped, and
 * each effect value set, preview start and stop invalidates that window so it redraws through
 * CameraFrames.
 */
package com.meicam.sdk;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's streaming engine (com.meicam.sdk, not served). Its camera is the
 * picture given in the system property nvs.camera.picture (CameraFrames): with it there are two
 * capture devices (back 0, front 1), a preview draws that picture into the connected live window
 * and reports to the device callback as the SDK does, on the main thread; without it there is no
 * device and no preview starts. The capture effects it appends keep their values, and the frames
 * show the beauty and filter intensities set on them.
 */
public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    public static final int STREAMING_ENGINE_STATE_CAPTUREPREVIEW = 1;
    public static final int STREAMING_ENGINE_STATE_CAPTURERECORDING = 2;

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CapturedPictureCallback {
        void onCapturedPictureArrived(ByteBuffer picture, NvsVideoFrameInfo frameInfo);
    }

    public static class CaptureDeviceCapability {
        public boolean supportAutoFocus;
        public boolean supportFlash;
        public boolean supportZoom;
        public int maxZoom;
        public boolean supportExposureCompensation;
        public int minExposureCompensation;
        public int maxExposureCompensation;
    }

    private static NvsStreamingContext instance;
    private final List<NvsCaptureVideoFx> captureFx = new ArrayList<>();
    private CaptureDeviceCallback captureDeviceCallback;
    private CapturedPictureCallback capturedPictureCallback;
    private int state = STREAMING_ENGINE_STATE_STOPPED;
    private boolean flashOn;
    private int zoom;
    private int exposureCompensation;
    private View liveWindow;
    private int cameraIndex;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The engine previewing into this window, or null. */
    static NvsStreamingContext previewingInto(View window) {
        NvsStreamingContext context = instance;
        return context != null && context.state != STREAMING_ENGINE_STATE_STOPPED && context.liveWindow == window ? context : null;
    }

    int cameraIndex() {
        return cameraIndex;
    }

    float fxFloat(String key) {
        for (NvsCaptureVideoFx fx : captureFx) {
            Object value = fx.value(key);
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
        }
        return 0f;
    }

    String fxString(String key) {
        for (NvsCaptureVideoFx fx : captureFx) {
            Object value = fx.value(key);
            if (value instanceof String) {
                return (String) value;
            }
        }
        return "";
    }

    private void redraw() {
        if (liveWindow != null) {
            liveWindow.postInvalidate();
        }
    }

    public static NvsStreamingContext init(Context context, String licensePath) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setCapturedPictureCallback(CapturedPictureCallback callback) {
        capturedPictureCallback = callback;
    }

    /** Two devices while a camera picture is given, else none. */
    public int getCaptureDeviceCount() {
        return CameraFrames.picture() != null ? 2 : 0;
    }

    public CaptureDeviceCapability getCaptureDeviceCapability(int captureDeviceIndex) {
        if (captureDeviceIndex < 0 || captureDeviceIndex >= getCaptureDeviceCount()) {
            return null;
        }
        CaptureDeviceCapability capability = new CaptureDeviceCapability();
        capability.supportAutoFocus = true;
        return capability;
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        this.liveWindow = liveWindow;
        return liveWindow != null;
    }

    public boolean connectCapturePreviewWithLiveWindowExt(NvsLiveWindowExt liveWindow) {
        this.liveWindow = liveWindow;
        return liveWindow != null;
    }

    /** Fails for an index without a device; otherwise previews that device's frames. */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, Object aspectRatio) {
        if (captureDeviceIndex < 0 || captureDeviceIndex >= getCaptureDeviceCount()) {
            return false;
        }
        cameraIndex = captureDeviceIndex;
        state = STREAMING_ENGINE_STATE_CAPTUREPREVIEW;
        redraw();
        mainHandler.post(() -> {
            if (captureDeviceCallback != null && state == STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
                captureDeviceCallback.onCaptureDeviceCapsReady(captureDeviceIndex);
                captureDeviceCallback.onCaptureDevicePreviewResolutionReady(captureDeviceIndex);
                captureDeviceCallback.onCaptureDevicePreviewStarted(captureDeviceIndex);
            }
        });
        return true;
    }

    public int getStreamingEngineState() {
        return state;
    }

    public void stop() {
        state = STREAMING_ENGINE_STATE_STOPPED;
        redraw();
    }

    public void stopRecording() {
        if (state == STREAMING_ENGINE_STATE_CAPTURERECORDING) {
            state = STREAMING_ENGINE_STATE_STOPPED;
        }
    }

    public float detectEngineRenderFramePerSecond() {
        return state == STREAMING_ENGINE_STATE_CAPTUREPREVIEW ? 30f : 0f;
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        return appendBuiltinCaptureVideoFx("Beauty");
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String fxName) {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx(fxName, this::redraw);
        captureFx.add(fx);
        return fx;
    }

    public void removeAllCaptureVideoFx() {
        captureFx.clear();
    }

    public void removeCurrentCaptureScene() {
    }

    public void removeAllCaptureCompoundCaption() {
    }

    public void removeAllCaptureAnimatedSticker() {
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void toggleFlash(boolean on) {
        flashOn = on;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    public void startAutoFocus(RectF focusRect) {
    }

    public void StartContinuousFocus() {
    }
}
