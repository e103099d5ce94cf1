/*
 * Save-reminder listener tied to the camera activity; confirmed is set false at construction and,
 * being final, stays false.
 */
package app.activity.listeners;

import com.fentedex.onetapaicameraplus.pop.PopSaveRemind;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;

/**
 * 保存文件提醒回调类
 */
public final class SaveRemindCallback implements PopSaveRemind.SaveRemindListener {
    public final CameraActivity activity;
    public final boolean confirmed;

    public SaveRemindCallback(CameraActivity activity) {
        this.activity = activity;
        this.confirmed = false;
    }

}
