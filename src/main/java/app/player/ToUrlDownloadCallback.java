/*
 * Receives the local path of a downloaded effect image and caches it in the user's resource paths
 * under its key. It then points the home item, and an optional comparison view, at that file. As a
 * queued action, it fires onStarted, onSeekDone and onFinished in that order.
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

public final class ToUrlDownloadCallback implements ActionQueue.Action, MediaFileUtils.PathCallback {
    public final Object resourceKey;
    public final Object itemData;
    public final Object imageView;
    public ToUrlDownloadCallback(Object resourceKey, Object itemData, Object imageView) {
        this.resourceKey = resourceKey;
        this.itemData = itemData;
        this.imageView = imageView;
    }

    @Override
    public final void onPath(String path) {
        String toUrl   = (String) this.resourceKey;
        AiHomeDataEntity entity = (AiHomeDataEntity) this.itemData;
        AiComparisonImageView comparisonView  = (AiComparisonImageView) this.imageView;
        // A null key or item throws from the Kotlin intrinsic before anything is logged.
        Intrinsics.checkNotNullParameter(toUrl, "$toUrl");
        Intrinsics.checkNotNullParameter(entity, "$itemData");
        AppLog.info("下载图片 toUrl 路径 = " + path);
        // A null path leaves the cache, the entity and the view unchanged.
        if (path == null) {
            return;
        }
        HashMap<String, String> resourcePath = UserManage.getUserBean().resourcePath;
        // The put and the save happen under one lock on the map, so no writer that synchronizes on
        // it runs between them.
        synchronized(resourcePath) {
            resourcePath.put(toUrl, path);
            UserManage.saveUserBean();
        }

        Intrinsics.checkNotNull(path);
        entity.setToUrlPath(path);
        if (comparisonView != null) {
            // Sets the effect side of the comparison view, while ImagePathBinder sets the normal
            // side.
            comparisonView.setEffectImage(path);
        }

    }

    @Override
    public final void invoke(Object listenerObject) {
        PlayerListener listener = (PlayerListener)listenerObject;
        listener.onStarted();
        listener.onSeekDone();
        listener.onFinished();
    }
}
