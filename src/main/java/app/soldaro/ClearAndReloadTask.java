package app.soldaro;

import app.picture.list.BaseRecyclerAdapter;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：清空数据 重新加载第一页数据
 */
public final class ClearAndReloadTask implements Runnable {
    public final ActivityResultListener listener;

    public ClearAndReloadTask(ActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The old items are replaced with an empty list and redrawn before page one is requested,
        // so stale entries don't show while loading.
        listener.fragment.showLoading();
        BaseRecyclerAdapter adapter = listener.fragment.adapter;
        List<WelnoTiaPicRecordResultBean.ImgListBean> simi = new ArrayList<>();
        adapter.items = simi;
        listener.fragment.adapter.notifyDataChanged();
        ((WelnoTiaPicturePresenter) listener.fragment.getPresenter()).getDrawPictureImgHistoryList("", true);
    }
}
