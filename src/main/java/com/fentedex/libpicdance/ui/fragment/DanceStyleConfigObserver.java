package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.calledor.VideoMaterialAdapter;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.FileSizeUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import java.io.File;
import java.util.List;

/**
 * Lambda class that implements Observer interface for handling dance style configurations.
 */
public final class DanceStyleConfigObserver implements Observer {
    /**
     * The fragment reference used to update the UI based on observed data changes.
     */
    public final CalleDorFragment fragment;

    /**
     * Constructs a new DanceStyleConfigObserver with a reference to its parent fragment.
     * @param fragment The parent fragment that will be updated when configurations change.
     */
    public DanceStyleConfigObserver(CalleDorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Observes and handles changes to dance style configurations.
     * Processes network responses, points entries at already cached resource files, and updates the UI accordingly.
     *
     * @param result The HTTP response result containing dance style configurations
     */
    @Override
    public final void onChanged(Object result) {
        HttpResult httpResult = (HttpResult) result;
        // A null result means no response arrived at all. The user gets a connectivity toast and
        // the grid keeps its current data.
        if (httpResult == null) {
            Toast.makeText(fragment.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        int code = httpResult.code;
        // Only code 1 counts as success. Any other code shows the server message if there is one,
        // reports under danceStyleConfig, and leaves the adapter untouched.
        if (code != 1) {
            String errMsg = httpResult.msg;
            if (!TextUtils.isEmpty(errMsg)) {
                Toast.makeText(fragment.fragmentActivity, errMsg, Toast.LENGTH_SHORT).show();
            }
            UserManage.reportRequestError("danceStyleConfig", errMsg, "&code=" + code);
            return;
        }

        List<DanceStyleConfigEntity> list = (List<DanceStyleConfigEntity>) httpResult.result;

        String downloadDir = MediaFileUtils.getTalreViaDir("download_resources");
        // An entry keeps its remote url unless a file named from that url exists in
        // download_resources and passes the minimum size check. In that case url becomes the local
        // path, so the adapter reads the cached copy.
        for (DanceStyleConfigEntity config : list) {
            String fileName = MediaFileUtils.buildFileNameFromUrl(config.url);
            File targetFile = new File(downloadDir, fileName);

            // A file below the minimum size counts as not cached. Nothing is downloaded here, and
            // the entry simply keeps its remote url.
            if (!FileSizeUtils.isFileAboveMinSize(targetFile.getPath())) {
                if (config.url.startsWith("https") || config.url.startsWith("http")) {
                    if (FileSizeUtils.instance == null) {
                        FileSizeUtils.instance = new FileSizeUtils();
                    }
                    MediaFileUtils.buildFileNameFromUrl(config.url);
                    // Resource files are not cached here, only logged
                    AppLog.log("fileQueue_非VIP用户不进行缓存资源文件");
                }
                continue;
            }

            config.url = targetFile.getPath();
        }

        // The whole data set is replaced and redrawn. scrollToLatest then starts playback once the
        // children are laid out.
        VideoMaterialAdapter adapter = fragment.adapter;
        adapter.data = list;
        adapter.notifyDataSetChanged();

        fragment.scrollToLatest();
    }
}
