package com.meicam.sdk;

import android.content.Context;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe SDK's streaming engine (com.meicam.sdk, not served). There is no camera
 * here: it reports no capture device, so no preview starts; the capture effects it appends only
 * keep the values set on them.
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

    /** No camera device is reachable here. */
    public int getCaptureDeviceCount() {
        return 0;
    }

    public CaptureDeviceCapability getCaptureDeviceCapability(int captureDeviceIndex) {
        return null;
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        return liveWindow != null;
    }

    public boolean connectCapturePreviewWithLiveWindowExt(NvsLiveWindowExt liveWindow) {
        return liveWindow != null;
    }

    /** Fails for every index, as there is no device to open. */
    public boolean startCapturePreview(int captureDeviceIndex, int videoResGrade, int flags, Object aspectRatio) {
        return captureDeviceIndex >= 0 && captureDeviceIndex < getCaptureDeviceCount();
    }

    public int getStreamingEngineState() {
        return state;
    }

    public void stop() {
        state = STREAMING_ENGINE_STATE_STOPPED;
    }

    public void stopRecording() {
        if (state == STREAMING_ENGINE_STATE_CAPTURERECORDING) {
            state = STREAMING_ENGINE_STATE_STOPPED;
        }
    }

    public float detectEngineRenderFramePerSecond() {
        return 0f;
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        return appendBuiltinCaptureVideoFx("Beauty");
    }

    public NvsCaptureVideoFx appendBuiltinCaptureVideoFx(String fxName) {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx(fxName);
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
