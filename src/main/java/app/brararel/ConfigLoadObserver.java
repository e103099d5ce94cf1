package app.brararel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;

import json.GsonHelper;
import json.JsonObjectWrapper;
import json.JsonParser;

/** 图生视频配置 */
public final class ConfigLoadObserver implements Observer {
    public final ImgVideoFragment host;
    public ConfigLoadObserver(ImgVideoFragment host) {
        this.host = host;
    }
    /**
     * Fills the page from the config reply: the single, double and three-image inspiration lists,
     * the recommended materials, the cost and the effect list. A history record that arrived
     * before the config is applied now. An empty reply, a code other than 1 or a result that does
     * not parse leaves the page as it is.
     */
    @Override
    public void onChanged(Object o) {
        String body = (String) o;
        if (TextUtils.isEmpty(body)) {
            return;
        }
        JsonObjectWrapper json = JsonParser.parse(body);
        if (json.getIntValue("code") != 1) {
            return;
        }
        BraraRelConfigResultV4Entity config = new GsonHelper().fromJson(
            BraraRelConfigResultV4Entity.class, json.getString("result"));
        if (config == null) {
            return;
        }
        host.videoConfig = config;
        if (config.person != null) {
            host.singleAdapter.updateItems(config.person, true, config.person.size(), false);
        }
        if (config.scenery != null) {
            host.doubleAdapter.updateItems(config.scenery, true, config.scenery.size(), false);
        }
        if (config.twoImage != null) {
            host.thirdAdapter.updateItems(config.twoImage, true, config.twoImage.size(), false);
        }
        if (config.threePictures != null) {
            host.bottomAdapter.items = config.threePictures;
            host.bottomAdapter.notifyDataSetChanged();
        }
        host.inspirationList = config.getReferenceVideoList();
        host.categoryAdapter.updateItems(host.inspirationList, true, host.inspirationList.size(), false);
        host.refreshPointsUi();
        host.loadEffectsFromConfig();
        if (host.historyItem != null) {
            host.applyHistoryItem();
        }
    }
}
