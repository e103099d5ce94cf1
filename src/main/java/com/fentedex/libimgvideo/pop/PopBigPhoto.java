/*
 * Shows a single image large inside a popup. The popup closes on an outside touch or a tap on
 * either the image or its container. The image loads only when imagePath is non-empty at the
 * moment onViewCreated runs; otherwise the view stays blank.
 */
package com.fentedex.libimgvideo.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libimgvideo.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 卡片大图查看
 */
public class PopBigPhoto extends BasePopupWindow implements View.OnClickListener {

    public final Context context;

    public ImageView localImage;
    public String imagePath;

    public PopBigPhoto(FragmentActivity context) {
        super(context);
        this.context = context;
        // Together with setOutSideTouchable, this lets a touch outside the content dismiss the
        // popup.
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.local_photo_big_show);
    }

    @Override
    public final void onViewCreated(View view) {
        localImage = view.findViewById(R.id.img_local);
        ConstraintLayout container = view.findViewById(R.id.container);
        // The container and the image share one handler, so a tap anywhere on the content closes
        // it.
        container.setOnClickListener(this);
        localImage.setOnClickListener(this);
        if(!TextUtils.isEmpty(imagePath)){
            ImageLoadUtils.loadImageIfAlive(context,localImage, imagePath);
        }

    }

    @Override
    public final void onClick(View v) {
        // Each registered view dismisses the popup, so no branch on v is needed.
        dismiss();
    }
}
