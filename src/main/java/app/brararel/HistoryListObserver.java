/*
 * Parses each observed JSON string into a history list item stored on the host, and replays it
 * into the form through applyHistoryItem only once both that item and the video config are
 * non-null.
 */
package app.brararel;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;

import json.GsonHelper;

/** 历史记录重绘 */
public final class HistoryListObserver implements Observer {
    public final ImgVideoFragment host;
    public HistoryListObserver(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onChanged(Object o) {
        String entity = (String) o;
        host.historyItem = new GsonHelper().fromJson(
            AiImgVideoHistoryEntity.ListDTO.class, entity);
        if (host.historyItem != null && host.videoConfig != null) {
            host.applyHistoryItem();
        }
    }
}
