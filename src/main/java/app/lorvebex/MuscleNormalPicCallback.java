/*
 * Receives the local path of a downloaded before picture. It records the path in the user's saved
 * URL-to-path map and on the item, then refreshes the item's row.
 */
package app.lorvebex;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;

import java.util.HashMap;

public final class MuscleNormalPicCallback implements MediaFileUtils.PathCallback {
    public final MuscleHistoryAdapter adapter;
    public final String key;
    public final LorveBexRecordEntity.Item item;
    public final int position;

    public MuscleNormalPicCallback(MuscleHistoryAdapter adapter, String path, LorveBexRecordEntity.Item item, int position) {
        this.adapter = adapter;
        this.key = path;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onPath(String normalPath) {
        String key = this.key;
        HashMap<String, String> lorveBexResourcePath = UserManage.getUserBean().lorveBexResourcePath;
        // Locking the shared map keeps the put and the save together when several downloads finish
        // at once.
        synchronized (lorveBexResourcePath) {
            lorveBexResourcePath.put(key, normalPath);
            UserManage.saveUserBean();
        }
        this.item.normalPicPath = normalPath;
        this.adapter.refreshItem(this.position);
    }
}
