/*
 * Lets the user adjust crop rectangles for up to three images, one each for the left, middle and
 * right positions, and returns the saved crops to the caller. initView looks up a stored
 * CropImageEntity for each position from the path extras and keeps a copy of each in leftEntity,
 * middleEntity or rightEntity. It lists the entities it found in cropAdapter and loads the source
 * image of the requested position into cropImageView. The confirm button crops the selected image
 * to a JPEG, records the rectangle on its entity, then inserts or updates each position that has a
 * crop through greenDAO and returns the row ids. Close and back instead copy the saved copies back
 * onto the listed entities and finish without setting a result. initData must run before initView,
 * which uses the adapter that initData creates.
 */
package com.fentedex.baselib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.CropImageManager;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.StatusBarUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

import app.picture.item.CropImageAdapter;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.list.UserReporter;
import app.picture.permission.CropSizeRunnable;
import databinding.CropImageBinding;
import app.feature.CropPosition;
import views.ViewFinder;

/**
 * Serves as the adapter's CropSelectListener and, through the base class, as the click listener
 * registered in initData.
 */
public class CropImageActivity extends BaseBindActivity<UserReporter> implements CropImageAdapter.CropSelectListener{
    /**
     * Fallback for the aiImgVideoTypeId extra when the caller sends none.
     */
    public static final int defaultId = 0;
    public CropImageBinding binding;
    public CropImageAdapter cropAdapter;
    /**
     * Copies of the entities as they were loaded in initView, and the values applyCropsAndFinish
     * restores; saveCropRect writes to the adapter's entities, not to these. A field stays null
     * when its position had no stored entity.
     */
    public CropImageEntity leftEntity;
    public CropImageEntity middleEntity;
    public CropImageEntity rightEntity;
    /**
     * Created in initData; adjustImageSize posts its delayed layout update to it.
     */
    public Handler handler;

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final View createContentView() {
        // Looks up each required child in turn; id always holds the last id tried, so on failure
        // the exception names the first missing view. c_crop_m and c_top_title are checked for
        // presence only and are not kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_crop_image, null, false);
        int id = R.id.c_crop_m;
        if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.c_crop_manage;
            ConstraintLayout cropManage = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (cropManage != null) {
                id = R.id.c_top_title;
                if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.cropImageView;
                    CropImageView cropImageView = (CropImageView) ViewFinder.findChildViewById(id, view);
                    if (cropImageView != null) {
                        id = R.id.img_close;
                        ImageView imgClose = (ImageView) ViewFinder.findChildViewById(id, view);
                        if (imgClose != null) {
                            id = R.id.rv_crop_list;
                            RecyclerView rvCropList = (RecyclerView) ViewFinder.findChildViewById(id, view);
                            if (rvCropList != null) {
                                id = R.id.tv_sure_btn;
                                TextView tvSureBtn = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvSureBtn != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new CropImageBinding(root, cropManage, cropImageView, imgClose, rvCropList, tvSureBtn);
                                    return root;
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
        // A Handler built with no arguments binds to the looper of the calling thread, so the
        // Runnable posted in adjustImageSize runs on that thread.
        handler = new Handler();
        binding.imgClose.setOnClickListener(this);
        binding.tvSureBtn.setOnClickListener(this);


        cropAdapter = new CropImageAdapter(this, this);

        // Horizontal strip with one item for each position that was found.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCropList.setLayoutManager(layoutManager);
        binding.rvCropList.setAdapter(cropAdapter);

    }

    @Override
    public final void initView() {


        // Each path is matched with its position id in CropImageManager; a position with no match
        // is left out of the list, and its copy field stays null.
        String cropLeftImgPath = getIntent().getStringExtra("crop_left_img_path");
        String cropMiddleImgPath = getIntent().getStringExtra("crop_middle_img_path");
        String cropRightImgPath = getIntent().getStringExtra("crop_right_img_path");
        int imgFilterType = getIntent().getIntExtra("aiImgVideoTypeId", defaultId);
        CropImageEntity cropLeftImageEntity = CropImageManager.getInstance().findCropImage(CropPosition.ThirdLeft.id, cropLeftImgPath);
        CropImageEntity cropMiddleImageEntity = CropImageManager.getInstance().findCropImage(CropPosition.ThirdMiddle.id, cropMiddleImgPath);
        CropImageEntity cropRightImageEntity = CropImageManager.getInstance().findCropImage(CropPosition.ThirdRight.id, cropRightImgPath);
        ArrayList<CropImageEntity> entities = new ArrayList<>();

        if(cropLeftImageEntity != null){
            entities.add(cropLeftImageEntity);

            // A field-by-field copy rather than a reference: the adapter keeps the original
            // object, which saveCropRect edits in place, so this copy holds the values to roll
            // back to.
            leftEntity = new CropImageEntity();
            leftEntity.cropImgPath = cropLeftImageEntity.cropImgPath;
            leftEntity.crop_left = cropLeftImageEntity.crop_left;
            leftEntity.crop_right = cropLeftImageEntity.crop_right;
            leftEntity.crop_bottom = cropLeftImageEntity.crop_bottom;
            leftEntity.crop_top = cropLeftImageEntity.crop_top;
            leftEntity.sourceImgPath = cropLeftImageEntity.sourceImgPath;
            leftEntity.aiImgVideoTypeId = cropLeftImageEntity.aiImgVideoTypeId;
        }

        if(cropMiddleImageEntity != null){
            entities.add(cropMiddleImageEntity);

            middleEntity = new CropImageEntity();
            middleEntity.cropImgPath = cropMiddleImageEntity.cropImgPath;
            middleEntity.crop_left = cropMiddleImageEntity.crop_left;
            middleEntity.crop_right = cropMiddleImageEntity.crop_right;
            middleEntity.crop_bottom = cropMiddleImageEntity.crop_bottom;
            middleEntity.crop_top = cropMiddleImageEntity.crop_top;
            middleEntity.sourceImgPath = cropMiddleImageEntity.sourceImgPath;
            middleEntity.aiImgVideoTypeId = cropMiddleImageEntity.aiImgVideoTypeId;
        }

        if(cropRightImageEntity != null){
            entities.add(cropRightImageEntity);

            rightEntity = new CropImageEntity();
            rightEntity.cropImgPath = cropRightImageEntity.cropImgPath;
            rightEntity.crop_left = cropRightImageEntity.crop_left;
            rightEntity.crop_right = cropRightImageEntity.crop_right;
            rightEntity.crop_bottom = cropRightImageEntity.crop_bottom;
            rightEntity.crop_top = cropRightImageEntity.crop_top;
            rightEntity.sourceImgPath = cropRightImageEntity.sourceImgPath;
            rightEntity.aiImgVideoTypeId = cropRightImageEntity.aiImgVideoTypeId;
        }

        // With no stored entity for any position there is nothing to crop, so the screen shows a
        // short toast and closes.
        if(entities.size() == 0){
            Toast.makeText(AppContextHolder.getCurrentActivity(), "请更换图片后重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        cropAdapter.items = entities;
        cropAdapter.notifyDataChanged();

        // Chooses which image to open. The left or middle id picks that position, and any other
        // value, including the default 0 when it matches neither, falls to the right position. If
        // the chosen position has no entity, no image is loaded and the selection stays as the
        // adapter had it.
        if(imgFilterType == CropPosition.ThirdLeft.id){
            if(cropLeftImageEntity != null){
                binding.cropImageView.setImageUriAsync(Uri.fromFile(new File(cropLeftImageEntity.sourceImgPath)));
                cropAdapter.selectByTypeId(CropPosition.ThirdLeft.id);
            }
        }else if(imgFilterType == CropPosition.ThirdMiddle.id){
            if(cropMiddleImageEntity != null){
                binding.cropImageView.setImageUriAsync(Uri.fromFile(new File(cropMiddleImageEntity.sourceImgPath)));
                cropAdapter.selectByTypeId(CropPosition.ThirdMiddle.id);
            }
        }else{
            if(cropRightImageEntity != null){
                binding.cropImageView.setImageUriAsync(Uri.fromFile(new File(cropRightImageEntity.sourceImgPath)));
                cropAdapter.selectByTypeId(CropPosition.ThirdRight.id);
            }
        }

        // If the selected entity has never been cropped, CropSizeRunnable is queued on the view
        // instead of restoring a rectangle; otherwise the saved rectangle is reapplied. Rect takes
        // left, top, right, bottom in that order, so a stored crop of left 10, top 20, right 300,
        // bottom 400 becomes Rect(10, 20, 300, 400).
        CropImageEntity cropImageEntity = cropAdapter.items.get(cropAdapter.selected);
        if(TextUtils.isEmpty(cropImageEntity.cropImgPath)){
            binding.cropImageView.post(new CropSizeRunnable(this));
        }else{
            Rect rect = new Rect(cropImageEntity.crop_left,
                    cropImageEntity.crop_top,
                    cropImageEntity.crop_right,
                    cropImageEntity.crop_bottom);
            binding.cropImageView.setCropRect(rect);
        }
    }

    /**
     * Undoes in-place changes to the listed entities by copying back each position's saved path
     * and rectangle, matched on aiImgVideoTypeId, then finishes without calling setResult. Each
     * entity's id and source path are left unchanged.
     */
    public final void applyCropsAndFinish(){

        for(CropImageEntity entity : cropAdapter.items){
            int typeId = entity.aiImgVideoTypeId;

            if (typeId == CropPosition.ThirdLeft.id) {
                entity.cropImgPath = leftEntity.cropImgPath;
                entity.crop_top = leftEntity.crop_top;
                entity.crop_bottom = leftEntity.crop_bottom;
                entity.crop_left = leftEntity.crop_left;
                entity.crop_right = leftEntity.crop_right;
            }
            if (typeId == CropPosition.ThirdMiddle.id) {
                entity.cropImgPath = middleEntity.cropImgPath;
                entity.crop_top = middleEntity.crop_top;
                entity.crop_bottom = middleEntity.crop_bottom;
                entity.crop_left = middleEntity.crop_left;
                entity.crop_right = middleEntity.crop_right;
            }
            if (typeId == CropPosition.ThirdRight.id) {
                entity.cropImgPath = rightEntity.cropImgPath;
                entity.crop_top = rightEntity.crop_top;
                entity.crop_bottom = rightEntity.crop_bottom;
                entity.crop_left = rightEntity.crop_left;
                entity.crop_right = rightEntity.crop_right;
            }
        }

        finish();
    }

    /**
     * Sizes cropManage to the image's aspect ratio within the space left after the status bar, a
     * 212dp reserve in height and a 40dp reserve in width. It fits to the width first, then refits
     * to the height if the result is too tall. Example at density 3 on a 1080x2340 screen with an
     * 80px status bar: available height 2340-80-636=1624 and width 1080-120=960. A 1000x2000 image
     * needs 960*2000/1000=1920, which exceeds 1624, so it becomes 1000*1624/2000=812 wide and 1624
     * high. Width and height must be non-zero because both are divisors.
     */
    public final void adjustImageSize(int width,int height) {
        int screenWidth = AppInfo.getScreenWidth(AppContextHolder.getCurrentActivity());
        int screenHeight = AppInfo.getScreenHeight(AppContextHolder.getCurrentActivity());
        ViewGroup.LayoutParams layoutParams = binding.cropManage.getLayoutParams();

        int statusBar = StatusBarUtils.getStatusBarHeight(AppContextHolder.getCurrentActivity());
        int nBarHeight = ImageLayoutUtils.dpToPx(212);
        int imgHeight = screenHeight - statusBar - nBarHeight;
        int imgWidth = screenWidth - ImageLayoutUtils.dpToPx(40);
        int needWidth = imgWidth;
        int needHeight = needWidth * height / width;

        if(needHeight > imgHeight){
            needWidth = width * imgHeight / height;
            needHeight = imgHeight;
        }

        AppLog.log("wdc w="+needWidth+",h="+needHeight);
        layoutParams.height = needHeight;
        layoutParams.width = needWidth;
        binding.cropManage.setLayoutParams(layoutParams);

        // Copied into final locals because needWidth and needHeight are reassigned, and the
        // anonymous Runnable can only capture effectively final variables.
        int finalWidth = needWidth;
        int finalHeight = needHeight;
        // cropImageView gets the same size 50ms after cropManage is resized, through the handler's
        // queue.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = binding.cropImageView.getLayoutParams();
                layoutParams.height = finalHeight;
                layoutParams.width = finalWidth;
                binding.cropImageView.setLayoutParams(layoutParams);
            }
        },50);
    }


    /**
     * Crops the image shown for the selected entity, writes it as a quality-100 JPEG to a file
     * named with a timestamp, and stores the path and the crop rectangle on that entity in place.
     * If getCroppedImage returns null, nothing changes. If writing fails, filePath stays empty, so
     * the entity gets the rectangle but an empty path, and onClick then skips that entity when
     * persisting.
     */
    public final void saveCropRect(){
        CropImageEntity cropImageEntity = cropAdapter.items.get(cropAdapter.selected);
        Rect rect = binding.cropImageView.getCropRect();

        Bitmap resultBitmap = binding.cropImageView.getCroppedImage();
        if (resultBitmap != null) {
            String directoryPath = MediaFileUtils.getTalreViaDir("ai_img_video");
            String fileName = "cropped_" + System.currentTimeMillis() + ".jpg";

            File file = new File(directoryPath, fileName);
            FileOutputStream fos = null;
            String filePath = "";
            try {
                fos = new FileOutputStream(file);
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                // 文件保存成功，并获取文件的路径
                filePath = file.getPath();
            } catch (IOException e) {
                // 如果保存失败，打印错误堆栈并设置filePath为空字符串
                e.printStackTrace();
            } finally {
                // On the success path the stream is already closed and this second close has no
                // effect; on failure it releases the file handle.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Written onto the adapter's entity, which onClick looks up and persists.
            cropImageEntity.cropImgPath = filePath;
            cropImageEntity.crop_left = rect.left;
            cropImageEntity.crop_right = rect.right;
            cropImageEntity.crop_top = rect.top;
            cropImageEntity.crop_bottom = rect.bottom;

            AppLog.log("wdc crop_left="+rect.left);
            AppLog.log("wdc crop_right="+rect.right);
            AppLog.log("wdc crop_top="+rect.top);
            AppLog.log("wdc crop_bottom="+rect.bottom);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Close discards this session's changes through applyCropsAndFinish.
        if(v == binding.imgClose){
            applyCropsAndFinish();
        }else if(v == binding.tvSureBtn){

            // Must run first: it sets cropImgPath on the selected entity, and the checks below
            // persist only entities whose path is non-empty.
            saveCropRect();

            // Open the database session lazily on first use
            if (DbMigrationHelper.session == null) {
                // The session is kept in a static field on DbMigrationHelper, so after it is
                // created every user of that field shares it.
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                        android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            AbstractDao collectionEntityDao = DbMigrationHelper.session.cropImageEntityDao;


            // The launching intent is reused as the result. Any position not persisted below keeps
            // its original string path extra, while a persisted position gets a long row id under
            // the same key.
            Intent returnIntent = getIntent();
            CropImageEntity cropLeftImageEntity = cropAdapter.findByTypeId(CropPosition.ThirdLeft.id);
            if(cropLeftImageEntity != null && !TextUtils.isEmpty(cropLeftImageEntity.cropImgPath)){
                // A null id means the entity has no row yet, so insert adds one and returns its
                // key; otherwise update rewrites the existing row and the entity's own id is
                // returned.
                if (cropLeftImageEntity.id == null) {
                    long ret = collectionEntityDao.insert(cropLeftImageEntity);

                    AppLog.log("wdc cropLeftImageEntity_insert_" + ret);
                    returnIntent.putExtra("crop_left_img_path", ret);
                } else {
                    collectionEntityDao.update(cropLeftImageEntity);

                    AppLog.log("wdc cropLeftImageEntity_update_" + cropLeftImageEntity.id);
                    returnIntent.putExtra("crop_left_img_path", cropLeftImageEntity.id);
                }
            }

            CropImageEntity cropMiddleImageEntity = cropAdapter.findByTypeId(CropPosition.ThirdMiddle.id);
            if(cropMiddleImageEntity != null && !TextUtils.isEmpty(cropMiddleImageEntity.cropImgPath)){
                if (cropMiddleImageEntity.id == null) {
                    long ret = collectionEntityDao.insert(cropMiddleImageEntity);

                    AppLog.log("wdc cropMiddleImageEntity_insert_" + ret);
                    returnIntent.putExtra("crop_middle_img_path", ret);
                } else {
                    collectionEntityDao.update(cropMiddleImageEntity);

                    AppLog.log("wdc cropMiddleImageEntity_update_" + cropMiddleImageEntity.id);
                    returnIntent.putExtra("crop_middle_img_path", cropMiddleImageEntity.id);
                }
            }

            CropImageEntity cropRightImageEntity = cropAdapter.findByTypeId(CropPosition.ThirdRight.id);
            if(cropRightImageEntity != null && !TextUtils.isEmpty(cropRightImageEntity.cropImgPath)){
                if (cropRightImageEntity.id == null) {
                    long ret = collectionEntityDao.insert(cropRightImageEntity);

                    AppLog.log("wdc cropRightImageEntity_insert_" + ret);
                    returnIntent.putExtra("crop_right_img_path", ret);
                } else {
                    collectionEntityDao.update(cropRightImageEntity);

                    AppLog.log("wdc cropRightImageEntity_update_" + cropRightImageEntity.id);
                    returnIntent.putExtra("crop_right_img_path", cropRightImageEntity.id);
                }
            }


            // The caller receives RESULT_OK even when no position was persisted.
            setResult(RESULT_OK, returnIntent);

            finish();
        }
    }

    @Override
    public final void releaseResources() {

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same rollback as the close button, then still passes the key to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyCropsAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
