/*
 * Shows one image in a popup that closes when the user taps outside it, on its container or on the
 * image itself. The image is loaded from imageUrl through ImageLoadUtils only if the URL is
 * non-empty at the moment the content view is built.
 */
package com.fentedex.libpicredraw.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicredraw.R;

import razerdp.basepopup.BasePopupWindow;

public class PopBigPhoto extends BasePopupWindow implements View.OnClickListener {
    public final Context hostContext;
    public ImageView localImage;
    public  String      imageUrl;

    public PopBigPhoto(FragmentActivity context) {
        super(context);
        hostContext = context;
        setOutSideDismiss(true);
        setOutSideTouchable(true);
        setContentView(onCreateContentView());
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.local_redraw_photo_big_show);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onViewCreated(View content) {
        // The container and the image both route to onClick, which dismisses no matter which view
        // was hit.
        localImage = content.findViewById(R.id.img_local);
        ConstraintLayout container = content.findViewById(R.id.container);
        container.setOnClickListener(this);
        localImage.setOnClickListener(this);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoadUtils.loadImageIfAlive(hostContext, localImage, imageUrl);
        }
    }
}
