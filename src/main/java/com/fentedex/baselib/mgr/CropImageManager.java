/*
 * Stores and looks up image crop records in the greenDAO CropImageEntity table through the shared
 * DbMigrationHelper.session, which each method opens on first use. insertCropImage writes full
 * crop records, and insertSourceImage writes bare source-image rows with an empty crop path and a
 * zero crop box. bindVideoId later stamps a server id onto a row. findCropImage loads every row
 * and scans them in memory, first for a matching crop path and then for an unbound source-image
 * row. findCropImageByPath maps http URLs to their local download path before that search.
 */
package com.fentedex.baselib.mgr;

import android.text.TextUtils;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.utils.DeviceIdUtils2;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import json.JsonParser;

public final class CropImageManager {

    /**
     * Creates the instance lazily on the first call. The instance holds no state, and the static
     * methods below work without it.
     */
    public static CropImageManager getInstance() {
        if (instance == null) {
            instance = new CropImageManager();
        }
        return instance;
    }

    public static CropImageManager instance;

    /**
     * Copies the crop box, both paths and the type id from entity into a fresh row tagged with
     * serviceId. entity itself is neither inserted nor changed.
     */
    public static void insertCropImage(CropImageEntity entity, int serviceId) {
        // Opens a writable database from AppContextHolder.context when no session exists yet. The
        // same check is repeated in each method below, so whichever runs first creates the session
        // they all share.
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        AbstractDao mDao = DbMigrationHelper.session.cropImageEntityDao;
        CropImageEntity addModel = new CropImageEntity();
        addModel.serviceId = serviceId;
        addModel.cropImgPath = entity.cropImgPath;
        addModel.aiImgVideoTypeId = entity.aiImgVideoTypeId;
        addModel.crop_left = entity.crop_left;
        addModel.crop_right = entity.crop_right;
        addModel.crop_top = entity.crop_top;
        addModel.crop_bottom = entity.crop_bottom;
        addModel.sourceImgPath = entity.sourceImgPath;
        mDao.insert(addModel);
    }

    /**
     * 查找本地是否有数据
     */
    public static CropImageEntity findCropImage(int id, String imgPath) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        AbstractDao mDao = DbMigrationHelper.session.cropImageEntityDao;
        // loadAll reads the whole table, and both passes below filter it in memory.
        List<CropImageEntity> list = mDao.loadAll();

        // First pass: imgPath must equal the row's cropImgPath and the type id must match. The row
        // is returned only while its source image file still exists.
        for (CropImageEntity info : list) {
            if (!TextUtils.isEmpty(info.cropImgPath) && info.cropImgPath.equals(imgPath) && info.aiImgVideoTypeId == id && MediaFileUtils.fileExists(info.sourceImgPath)) {
                return info;
            }
        }
        boolean fileIsExit = false;
        // Second pass: imgPath is compared with sourceImgPath instead. Only rows of the shape
        // insertSourceImage writes qualify, meaning an empty crop path and serviceId 0. Such a row
        // is returned only if its source file exists, and otherwise the method ends with null.
        for (CropImageEntity info : list) {
            if (!TextUtils.isEmpty(info.sourceImgPath) && info.sourceImgPath.equals(imgPath) && info.aiImgVideoTypeId == id) {
                AppLog.log("wdc item=" + JsonParser.toJson(info));
                if (TextUtils.isEmpty(info.cropImgPath) && info.serviceId == 0) {
                    fileIsExit = MediaFileUtils.fileExists(info.sourceImgPath);
                    if (fileIsExit) {//如果两个字段都为空，直接返回原图
                        AppLog.log("wdc fileIsExit="+fileIsExit);
                        return info;
                    }
                    AppLog.log("wdc fileIsExit="+fileIsExit);
                }
            }
        }
        return null;
    }

    /**
     * Builds the local path for a URL as "lg_" + DeviceIdUtils2.md5(url) + "_" + a file name taken
     * from the URL, under the ai_img_video directory. findCropImageByPath uses the same rule, so
     * both sides agree on the path.
     */
    public static String buildLocalPath(String fileUrl) {
        String fileName = "lg_" + DeviceIdUtils2.md5(fileUrl)
                + "_" + MediaFileUtils.buildFileNameFromUrl(fileUrl);
        String filePath = MediaFileUtils.getTalreViaDir("ai_img_video")
                + "/" + fileName;
        return filePath;
    }

    public static CropImageEntity findCropImageByPath(int id, String imgPath) {
        // Any string starting with "http" counts as a network address, including https. Such
        // addresses are searched by their local download path. Anything else, including null or
        // empty, is passed to findCropImage unchanged.
        if (!TextUtils.isEmpty(imgPath) && imgPath.startsWith("http")) {//是网络地址
            String filePath = buildLocalPath(imgPath);
            return CropImageManager.getInstance()
                    .findCropImage(id, filePath);
        }
        return CropImageManager.getInstance().findCropImage(id, imgPath);
    }


    /**
     * Records a source image with no crop: all four crop edges are 0 and cropImgPath is "".
     * findCropImage's second pass is what returns rows like this.
     */
    public static void insertSourceImage(int mAi_img_video_type_id, String imagePath) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        AbstractDao mDao = DbMigrationHelper.session.cropImageEntityDao;

        CropImageEntity addCropImageEntity = new CropImageEntity();
        addCropImageEntity.crop_left = 0;
        addCropImageEntity.crop_top = 0;
        addCropImageEntity.crop_right = 0;
        addCropImageEntity.crop_bottom = 0;
        addCropImageEntity.sourceImgPath = imagePath;
        addCropImageEntity.aiImgVideoTypeId = mAi_img_video_type_id;
        addCropImageEntity.cropImgPath = "";

        mDao.insert(addCropImageEntity);
    }

    /**
     * Ties a stored crop row to the record the server created for it, so that the record can
     * bring its images back later (loadCroppedImage matches on serviceId).
     */
    public static void bindVideoId(CropImageEntity entity, int serviceId) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        // update writes the row by its key, so entity has to be a row already loaded from or
        // inserted into this table.
        entity.serviceId = serviceId;
        DbMigrationHelper.session.cropImageEntityDao.update(entity);
    }
}
