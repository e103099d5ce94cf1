/*
 * Shows one generated picture in a zoomable view and turns taps on it into an EventBus event.
 * createView inflates the layout and builds the binding, failing at once if the image view is
 * absent. initListener then reads the image bean from the fragment arguments and loads the saved
 * JPEG when it exists, or the remote URL when it does not. initListener reads
 * binding.imgDetailPic, so createView must have run first.
 */
package ai.drawpic.detail;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.MessagePictureEvent;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.ZoomImageView;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import u4.EmptyViewBinding;

import views.ViewFinder;

import files.FileCheck;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class PicDetailFragment extends BaseFragment<UserReporter> {
    /**
     * Assigned in createView and read by initListener, so it is null until the view has been
     * created.
     */
    public EmptyViewBinding binding;

    public ZoomImageView picView;

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private PointF start = new PointF();
    private PointF mid = new PointF();

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_ai_box_pic_detail, container, false);

        int picViewId = R.id.img_detail_pic;
        // A null result means the inflated layout has no child with this id.
        ZoomImageView targetView = (ZoomImageView) ViewFinder.findChildViewById(picViewId, rootView);
        if (targetView == null) {
            String resourceName = rootView.getResources().getResourceName(picViewId);
            // Throwing here, with the view's resource name, surfaces a layout mismatch as soon as
            // the view is inflated.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to ConstraintLayout, so the layout's root element must be one or this
        // cast throws.
        binding = new EmptyViewBinding((ConstraintLayout) rootView, targetView, 1);
        return binding.getRoot();
    }

    @Override
    public final void initListener() {
        // Callers must store the bean as a Serializable under "KEY_BORN_PIC_ID". The saved file is
        // named after its task id, so task id 42 gives ".../42.jpg".
        WelnoTiaPicRecordResultBean.ImgListBean imgBean =
                (WelnoTiaPicRecordResultBean.ImgListBean) getArguments().getSerializable("KEY_BORN_PIC_ID");
        String picPath = MediaFileUtils.getTalreViaDir("ai_draw_picture")
                + "/" + imgBean.getTaskId() + ".jpg";

        picView = binding.imgDetailPic;
        if (FileCheck.exists(picPath)) {
            Log.e("createPicture", "使用本地图片地址" + picPath);
            ImageLoadUtils.loadImageIfAlive(fragmentActivity, picView, picPath);
        } else {
            Log.e("createPicture", "使用网络图片地址" + imgBean.getImgUrl());
            ImageLoadUtils.loadImageIfAlive(fragmentActivity, picView, imgBean.getImgUrl());
        }

        // The listener keeps the path rather than the choice made above, so each tap checks again
        // which source exists.
        picView.setOnTapListener(new PicTapListener(picPath, imgBean));
    }

    /**
     * Posts the picture source on a tap; taps outside the image do nothing.
     */
    private static final class PicTapListener implements ZoomImageView.OnTapListener {
        private final String path;
        private final WelnoTiaPicRecordResultBean.ImgListBean imgBean;

        public PicTapListener(String path, WelnoTiaPicRecordResultBean.ImgListBean imgBean) {
            this.path = path;
            this.imgBean = imgBean;
        }

        @Override
        public void onTap() {
            // Prefer the local file if it was saved, otherwise the remote image
            EventBus.getDefault()
                    .post(new MessagePictureEvent(7011448,
                            new File(path).exists() ? path : imgBean.getImgUrl()));
        }

        @Override
        public void onTapOutside() {
        }

    }
}
