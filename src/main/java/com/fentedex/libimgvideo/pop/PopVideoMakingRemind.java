/*
 * A notice popup with a click-to-check link and a close icon. Any click dismisses it first. The
 * link then opens the image-to-video history page, but only when listener is non-null.
 */
package com.fentedex.libimgvideo.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feature.AiFeature;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libimgvideo.R;

import razerdp.basepopup.BasePopupWindow;

public class PopVideoMakingRemind extends BasePopupWindow implements View.OnClickListener {

    public TextView clickCheckView;
    public ImageView closeView;

    /**
     * Declares no methods; a non-null value only turns on opening the history page.
     */
    public HistoryListener listener;

    public PopVideoMakingRemind(FragmentActivity context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_video_making_remind);
    }

    @Override
    public final void onViewCreated(View view) {
        clickCheckView = view.findViewById(R.id.tv_click_check);
        closeView = view.findViewById(R.id.img_pop_close);
        clickCheckView.setOnClickListener(this);
        closeView.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes before any branch, so the close icon needs no case of its own.
        dismiss();
        if (v == clickCheckView) {
            //点击查看
            if (listener != null) {
                AppLog.log("wdc  onToHistory");
                CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_IMG_VIDEO.id);
            }
        }
    }

    public interface HistoryListener{
    }

}
