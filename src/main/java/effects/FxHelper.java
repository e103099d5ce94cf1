package effects;

import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsStreamingContext;

/**
 * Appends the camera's capture effects to the streaming engine. With the face-mesh setting on, the
 * effect is the "AR Scene" one (beauty, shape and LUT keys together); otherwise the plain beauty
 * effect. fx is the effect appended last.
 */
public final class FxHelper {
    public final NvsStreamingContext streamingContext;
    public final boolean arSceneEnabled;
    public NvsCaptureVideoFx fx;

    public FxHelper(NvsStreamingContext streamingContext, boolean arSceneEnabled) {
        this.streamingContext = streamingContext;
        this.arSceneEnabled = arSceneEnabled;
    }

    public NvsCaptureVideoFx createCaptureFx() {
        fx = arSceneEnabled ? streamingContext.appendBuiltinCaptureVideoFx("AR Scene")
                : streamingContext.appendBeautyCaptureVideoFx();
        return fx;
    }
}
