/*
 * Handles the result of the three-image crop screen. It reads up to three crop-record ids from the
 * returned intent and loads each record through the greenDAO session. It then stores the resolved
 * path on the host and loads a thumbnail into the matching left, middle or right slot. The shared
 * session on DbMigrationHelper is created lazily before each lookup if it is still null. A slot
 * whose id is missing or not positive keeps its earlier path and image.
 */
package app.brararel;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;


/**
 * 三连图返回
 */
public final class CropResultListener implements ActivityResultCallback {
    public final ImgVideoFragment host;
    public CropResultListener(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        Intent data = result2.getData();
        if (data != null) {
            // A missing extra defaults to 0, which the checks below treat as no crop for that
            // slot.
            long leftImgPathEntityId = data.getLongExtra("crop_left_img_path", 0L);
            long middleImgPathEntityId = data.getLongExtra("crop_middle_img_path", 0L);
            long rightImgPathEntityId = data.getLongExtra("crop_right_img_path", 0L);
            if (leftImgPathEntityId > 0) {
                // A writable database is opened and a session started only when none exists yet,
                // so later lookups reuse it.
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                CropImageEntity entity = DbMigrationHelper.session.cropImageEntityDao.load(leftImgPathEntityId);
                // getCropOrSourcePath picks the path to use for this record.
                // QuaveRioResultObserver later passes the stored path to findCropImage to find
                // this record again.
                host.thirdLeftPath = ImgVideoFragment.getCropOrSourcePath(entity);
                // The size arguments are 94 dp converted to pixels and the host's thumbnail width;
                // the middle and right slots below repeat this step.
                ImageLoadUtils.loadImageWithSize(host.fragmentActivity, host.binding.thirdLeftImgChooseLocal, host.thirdLeftPath,
                    ImageLayoutUtils.dpToPx(94), host.getThumbWidth());
            }
            if (middleImgPathEntityId > 0) {
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                CropImageEntity entity = DbMigrationHelper.session.cropImageEntityDao.load(middleImgPathEntityId);
                host.thirdMiddlePath = ImgVideoFragment.getCropOrSourcePath(entity);
                ImageLoadUtils.loadImageWithSize(host.fragmentActivity, host.binding.thirdMiddleImgChooseLocal, host.thirdMiddlePath,
                    ImageLayoutUtils.dpToPx(94), host.getThumbWidth());
            }
            if (rightImgPathEntityId > 0) {
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                CropImageEntity entity = DbMigrationHelper.session.cropImageEntityDao.load(rightImgPathEntityId);
                host.thirdRightPath = ImgVideoFragment.getCropOrSourcePath(entity);
                ImageLoadUtils.loadImageWithSize(host.fragmentActivity, host.binding.thirdRightImgChooseLocal, host.thirdRightPath,
                    ImageLayoutUtils.dpToPx(94), host.getThumbWidth());
            }
        }
    }
}
