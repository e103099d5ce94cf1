/*
 * Shows one generated picture in a zoomable image view. createView inflates the layout, requires
 * the image view and wraps both in a binding. initListener, which reads binding.content and so
 * needs createView to have run, takes a HistoryEntity from the arguments and derives a cache path
 * from its taskId under the ai_draw_picture directory. It shows the cached file if it exists,
 * otherwise starts an async download to that path and displays the result on the UI thread, then
 * installs the tap listener.
 */
package app.welnotia.detail;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.R;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.ZoomImageView;
import com.fentedex.libimg2img.entities.HistoryEntity;

import files.FileCheck;
import app.media.ImageDetailBinding;
import views.ViewFinder;

import app.tasks.PathDisplayTask;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

public class ImageDetailFragment extends BaseFragment<UserReporter> {
    public ImageDetailBinding binding;
    public static final int DEFAULT_CODE = 0;

    public ZoomImageView imageView;

    public ImageDetailFragment() {
        new Matrix();
        new Matrix();
        new PointF();
        new PointF();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the fragment layout
        View view = inflater.inflate(R.layout.fragment_ai_mp_draw_img_detail, container, false);

        int id = R.id.img_detail_pic;
        // Without this view the binding cannot be built, so a missing view fails at once with the
        // resource name in the message.
        ZoomImageView zoomImageView = (ZoomImageView) ViewFinder.findChildViewById(id, view);
        if (zoomImageView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        binding = new ImageDetailBinding(constraintLayout, 3, zoomImageView);
        View root = binding.root;
        return root;
    }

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
    public final void initListener() {
        // Retrieve data from arguments
        Bundle data = getArguments();
        // With no arguments or no entity the method returns after a toast, so no image is loaded
        // and no tap listener is installed.
        if (data == null) {
            Toast.makeText(fragmentActivity, "数据出现异常，请退出重进", Toast.LENGTH_SHORT).show();
            return;
        }
        HistoryEntity historyEntity = (HistoryEntity) data.getSerializable("KEY_BORN_PIC_ID");
        if (historyEntity == null) {
            Toast.makeText(fragmentActivity, "数据出现异常，请退出重进", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both the cache check and the download target use this name; for example taskId abc gives
        // abc.jpg. A later open therefore finds the copied file and skips the network.
        String fileName = String.format("%s.jpg", historyEntity.taskId);
        String folderPath = MediaFileUtils.getTalreViaDir("ai_draw_picture");
        String mediaPath = folderPath + "/" + fileName;
        imageView = binding.content;

        String resultImgUrl = historyEntity.resultImgUrl;
        if (FileCheck.exists(mediaPath)) {
            Log.e("createPicture", "使用本地图片地址" + mediaPath);
            // Decodes synchronously on the calling thread; BitmapFactory returns null if the file
            // cannot be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(mediaPath);
            imageView.setImageBitmap(bitmap);
        } else {
            Log.e("createPicture", "使用网络图片地址" + resultImgUrl);
            // The callback is not assumed to run on the main thread, so the display work is handed
            // to runOnUiThread with the path that was written.
            MediaFileUtils.copyFileAsync(resultImgUrl, folderPath, fileName, new MediaFileUtils.PathCallback() {
                @Override
                public final void onPath(String path) {
                    Log.e("createPicture", "使用本地图片地址" + path);
                    ImageDetailFragment.this.fragmentActivity.runOnUiThread(new PathDisplayTask(ImageDetailFragment.this, 8, path));

                }
            });

        }
        // The listener receives both locations and checks the file when tapped, so a download that
        // finishes after this point is used.
        imageView.setOnTapListener(new ImageTapListener(mediaPath,resultImgUrl));
    }
}
