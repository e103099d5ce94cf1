/*
 * Receives the local path of a downloaded image and records it in the user's resource-path cache
 * under the image key. It then points the home item, and an optional comparison view, at the local
 * file. As a queued action, kind 0 fires onDataLoad and any other kind fires onDataDone.
 */
package app.player;

import com.fentedex.baselib.entities.home.AiHomeDataEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import app.player.action.ActionQueue;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ImagePathBinder implements ActionQueue.Action, MediaFileUtils.PathCallback {
    public final Object key;
    public final Object itemData;
    public final Object imageView;
    public final int kind;
    public ImagePathBinder(Object key, Object itemData, Object imageView, int kind) {
        this.key = key;
        this.itemData = itemData;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public final void onPath(String localPath) {
        String img = (String)this.key;
        AiHomeDataEntity entity = (AiHomeDataEntity)this.itemData;
        AiComparisonImageView comparisonView = (AiComparisonImageView)this.imageView;
        // Both key and item must be non-null, or the Kotlin intrinsic throws before anything is
        // logged.
        Intrinsics.checkNotNullParameter(img, "$img");
        Intrinsics.checkNotNullParameter(entity, "$itemData");
        AppLog.info("下载图片 img 路径 = " + localPath);
        // A null path leaves the cache, the entity and the view untouched.
        if (localPath == null) {
            return;
        }
        HashMap<String, String> resourcePath = UserManage.getUserBean().resourcePath;
        // The put and the save run inside one lock on the map, so no other writer that
        // synchronizes on the same map runs between the two steps.
        synchronized(resourcePath) {
            resourcePath.put(img, localPath);
            UserManage.saveUserBean();
        }

        Intrinsics.checkNotNull(localPath);
        entity.setImgPath(localPath);
        // The comparison view is optional, and the entity is updated even when it is absent.
        if (comparisonView != null) {
            comparisonView.setNormalImage(localPath);
        }

    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((PlayerListener)listener).onDataLoad();
                break;
            default:
                ((PlayerListener)listener).onDataDone();
        }

    }
}
