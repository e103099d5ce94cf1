/*
 * Lets the user pan and zoom a picture inside a frame of a chosen aspect ratio, then saves what
 * the frame shows as a JPEG and returns its path. initData reads the image path and the feature
 * type from the intent. For the AI image-video feature alone, it shows the ratio list, preselects
 * a ratio from the picture's orientation, sizes cropFrame to that ratio and puts the decoded
 * bitmap in photoView. The confirm button, after an optional permission prompt, draws cropView
 * into a bitmap and saves it in the background, then returns to the UI thread to finish with or
 * without a result.
 */
package com.fentedex.baselib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.pop.PopFuncUsePerm;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.picture.item.SizeAdapter;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.list.UserReporter;
import app.picture.permission.CropPicZoomLogger;
import databinding.CropPicBinding;
import app.feature.AiFeature;
import app.feature.ImageRatio;
import views.ViewFinder;

/**
 * Serves as the size adapter's SizeChooseListener and, through the base class, as the click
 * listener for the close and confirm buttons.
 */
public class CropPicActivity extends BaseBindActivity<UserReporter> implements SizeAdapter.SizeChooseListener{
    /**
     * Default for the integer extras when the caller sends none.
     */
    public static final int defaultValue = 0;

    public CropPicBinding binding;

    public SizeAdapter sizeAdapter;
    public String imagePath;
    public int funcType;


    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Finds each required child in turn; id holds the last id looked up, so the exception
        // names the first missing view. c_edit_view, c_top_title, tv_c_size and v_interval are
        // checked for presence only and are not bound.
        View view = getLayoutInflater().inflate(R.layout.activity_crop_pic, null, false);
        int id = R.id.c_choose_img_size;
        ConstraintLayout chooseImgSize = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
        if (chooseImgSize != null) {
            id = R.id.c_crop_view;
            ConstraintLayout cropView = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (cropView != null) {
                id = R.id.c_edit_view;
                if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.c_top_title;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.crop_frame;
                        FrameLayout cropFrame = (FrameLayout) ViewFinder.findChildViewById(id, view);
                        if (cropFrame != null) {
                            id = R.id.img_close;
                            ImageView imgClose = (ImageView) ViewFinder.findChildViewById(id, view);
                            if (imgClose != null) {
                                id = R.id.photo_view;
                                PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(id, view);
                                if (photoView != null) {
                                    id = R.id.rv_choose_size;
                                    RecyclerView rvChooseSize = (RecyclerView) ViewFinder.findChildViewById(id, view);
                                    if (rvChooseSize != null) {
                                        id = R.id.tv_c_size;
                                        if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                            id = R.id.tv_sure_btn;
                                            TextView tvSureBtn = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (tvSureBtn != null) {
                                                id = R.id.v_interval;
                                                if (ViewFinder.findChildViewById(id, view) != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new CropPicBinding(root, chooseImgSize, cropView, cropFrame, imgClose,
                                                            photoView, rvChooseSize, tvSureBtn);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }



    @Override
    public final void initData() {
        imagePath = getIntent().getStringExtra("param_key");
        getIntent().getIntExtra("width_key", defaultValue);
        getIntent().getIntExtra("height_key", defaultValue);
        funcType = getIntent().getIntExtra("fun_key", defaultValue);

        sizeAdapter = new SizeAdapter(this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvChooseSize.setLayoutManager(layoutManager);
        binding.rvChooseSize.setAdapter(sizeAdapter);



        ViewGroup.LayoutParams layoutParams = binding.cropFrame.getLayoutParams();
        int screenWidth = AppInfo.getScreenWidth(this);
        int screenHeight = AppInfo.getScreenHeight(this);
        // For any other feature, the size list, the frame size and photoView stay as the layout
        // defines them.
        if(funcType == AiFeature.AI_IMG_VIDEO.id){
            binding.chooseImgSize.setVisibility(View.VISIBLE);

            sizeAdapter.items = new ArrayList<>(Arrays.asList(ImageRatio.values()));
            sizeAdapter.notifyDataChanged();

            // decodeFile returns null for a missing or undecodable file; in that case the list is
            // shown, but nothing is loaded or resized.
            Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
            if(originalBitmap != null){
                int imgHeight = originalBitmap.getHeight();

                ImageRatio imageRatio = null;
                // Square and landscape pictures select the first ImageRatio constant and portrait
                // pictures the second; selected is set to the same index, so the list highlights
                // that entry.
                if(originalBitmap.getWidth() >= imgHeight){
                    imageRatio = new ArrayList<>(Arrays.asList(ImageRatio.values())).get(0);
                    sizeAdapter.selected = 0;
                    sizeAdapter.notifyDataSetChanged();
                }else{
                    imageRatio = new ArrayList<>(Arrays.asList(ImageRatio.values())).get(1);
                    sizeAdapter.selected = 1;
                    sizeAdapter.notifyDataSetChanged();
                }



                ViewGroup.LayoutParams layoutParams2 = binding.cropFrame.getLayoutParams();
                int screenWidth2 = AppInfo.getScreenWidth(this);
                int screenHeight2 = AppInfo.getScreenHeight(this);
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(AppContextHolder.getCurrentActivity());
                // Available height is the screen minus a 174dp reserve and the status bar. The
                // frame fills the screen width, then shrinks to that height if the ratio makes it
                // too tall. Example at density 3 on a 1080x2340 screen with an 80px status bar and
                // a ratio of width 9, height 16: available height is 2340-522-80=1738, and
                // 1080*16/9=1920 is too tall, so the frame becomes 9*1738/16=977 wide and 1738
                // high.
                int imgHeight2 = screenHeight2 - ImageLayoutUtils.dpToPx(174) - statusBarHeight;
                int albumHeight = imageRatio.height;
                int albumWidth = imageRatio.width;

                int needWidth2 = screenWidth2;
                int needHeight2 = needWidth2 * albumHeight / albumWidth;

                if (needHeight2 > imgHeight2) {
                    needWidth2 = albumWidth * imgHeight2 / albumHeight;
                    needHeight2 = imgHeight2;
                }
                AppLog.log("wdc needHeight=" + needHeight2 + ",needWidth=" + needWidth2);
                layoutParams2.height = needHeight2;
                layoutParams2.width = needWidth2;
                binding.cropFrame.setLayoutParams(layoutParams2);

                binding.photoView.getAttacher().setOnScaleChangeListener(new CropPicZoomLogger(this));
                binding.photoView.setImageBitmap(originalBitmap);
            }
        }


        binding.imgClose.setOnClickListener(this);
        binding.tvSureBtn.setOnClickListener(this);
    }

    @Override
    public final void initView() {

    }

    /**
     * Captures what cropView currently shows, including photoView's pan and zoom, by drawing it
     * into a bitmap of the view's current size. The view must already be laid out, since
     * createBitmap rejects a zero width or height. The file goes in the crop directory, named with
     * the current time in milliseconds and a jpg extension.
     */
    public final void saveCroppedImage() {
        // 获取裁剪区域的Bitmap
        Bitmap croppedBitmap = Bitmap.createBitmap(binding.cropView.getWidth(), binding.cropView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(croppedBitmap);
        binding.cropView.draw(canvas);
        TaskManager.getInstance().startTask();

        String cropFilePath = MediaFileUtils.getTalreViaDir("crop");
        String fileName = String.valueOf(System.currentTimeMillis());
        String filePath = new File(cropFilePath, fileName + "." + "jpg").getPath();

        // The callback switches to the UI thread with runOnUiThread before it hides the loading
        // view or finishes. An empty path means failure: the screen shows a toast and closes
        // without a result. Otherwise it returns RESULT_OK with the path under filePath.
        MediaFileUtils.saveBitmapAsync(croppedBitmap, new MediaFileUtils.PathCallback() {
            @Override
            public final void onPath(String p) {
                String path = p;
                AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        if(!path.isEmpty()){
                            AppLog.log("保存成功");
                            Intent intent = new Intent();
                            intent.putExtra("filePath", path);
                            setResult(RESULT_OK, intent);
                            finish();
                        }else{
                            AppLog.log("保存失败");
                            Toast.makeText(AppContextHolder.getCurrentActivity(), "截取失败，请重试", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
            }
        }, filePath);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Close finishes without setting a result.
        if(v == binding.imgClose){
            finish();
        }else if(v == binding.tvSureBtn){

            // When showUsePermIfNeeded returns true, saving is left to onConfirm, and the method
            // returns so the image is not saved twice; when it returns false, the image is saved
            // at once. In both cases showLoading comes before saveCroppedImage, whose callback
            // hides the loading view.
            boolean hasPerm = FuncLimitUtils.showUsePermIfNeeded(new PopFuncUsePerm.OnPermConfirmListener() {
                @Override
                public final void onConfirm() {
                    showLoading();
                    saveCroppedImage();
                }
            });
            if (hasPerm) {
                return;
            }

            showLoading();
            saveCroppedImage();
        }
    }

    @Override
    public final void releaseResources() {

    }

}
