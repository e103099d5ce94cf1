/*
 * Receives the local path of a downloaded after picture and records it in the user's saved
 * URL-to-path map and on the item; unlike the before-picture callback, it refreshes no row.
 */
package app.lorvebex;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;

import java.util.HashMap;

public final class MusclePicCallback implements MediaFileUtils.PathCallback {
    public final String key;
    public final LorveBexRecordEntity.Item item;

    public MusclePicCallback(String path, LorveBexRecordEntity.Item item) {
        this.key = path;
        this.item = item;
    }

    @Override
    public final void onPath(String musclePath) {
        String key = this.key;
        HashMap<String, String> lorveBexResourcePath = UserManage.getUserBean().lorveBexResourcePath;
        // The map is locked while it is changed and saved, matching the other path callback.
        synchronized (lorveBexResourcePath) {
            lorveBexResourcePath.put(key, musclePath);
            UserManage.saveUserBean();
        }
        this.item.musclePicPath = musclePath;
    }
}
