package app.beauty;

import com.fentedex.onetapaicameraplus.pop.PopCameraResetBeauty;

/**
 * The reset-beauty popup's listener. The popup only checks that one is set before it posts the
 * reset; kind tells which screen set it.
 */
public final class ResetBeautyAction implements PopCameraResetBeauty.ResetBeautyListener {
    public final int kind;

    public ResetBeautyAction(int kind) {
        this.kind = kind;
    }
}
