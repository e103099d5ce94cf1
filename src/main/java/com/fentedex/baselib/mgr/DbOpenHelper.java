/*
 * greenDAO open helper whose onUpgrade rebuilds tables through DbMigrationHelper so that existing
 * rows survive schema changes. The steps are chosen by the target version only: versions 2 and 3
 * migrate the enhance table, and version 3 also creates the crop-image table if missing. Version 4
 * migrates the enhance table, then rebuilds the picture-dance and crop-image tables into fixed
 * layouts using the temp-table copy.
 */
package com.fentedex.baselib.mgr;

import android.app.Application;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.db.greendao.CropImageEntityDao;
import com.fentedex.baselib.db.greendao.DaoMaster;
import com.fentedex.baselib.db.greendao.PicDanceRecordEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * DaoMaster.OpenHelper keeps its own creation path; only onUpgrade is replaced here.
 */
public final class DbOpenHelper extends DaoMaster.OpenHelper {
    public DbOpenHelper(Application context) {
        super(context);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion){
        AppLog.log("devmeng database onUpgrade 数据库升级 旧版本 = " + oldVersion);
        AppLog.log("devmeng database onUpgrade 数据库升级 新版本 = " + newVersion);
        // The branch depends on newVersion alone, so an upgrade from 1 to 4 runs only the
        // version-4 steps. That branch repeats the enhance migration itself. Any other target,
        // such as 5, changes nothing.
        if (oldVersion < newVersion) {
            // In the version-4 branch, each rebuilt table follows one pattern: createTable(db,
            // true) so that a missing table still has something to copy from, migrateTable into
            // _TEMP, dropTable, a fixed CREATE with the final columns, then restoreTableData. A
            // table that did not exist before comes out empty but already in its final layout.
            if (newVersion == 2) {
                //模型类与数据库表结构不一致也能自动把旧表数据转移到新表中
                DbMigrationHelper.migrateMellaZoEnhanceTable(db,
                        MellaZoEnhanceDbEntityDao.class
                );
            } else if (newVersion == 3){
                //    在这里进行升级操作
                CropImageEntityDao.createTable(db,true);
                // Passing true to createTable skips creation when CROP_IMAGE_ENTITY already
                // exists.
                DbMigrationHelper.migrateMellaZoEnhanceTable(db,
                        MellaZoEnhanceDbEntityDao.class
                );
            } else if (newVersion == 4) {
                // 添加图生舞表
                //    在这里进行升级操作

                //模型类与数据库表结构不一致也能自动把旧表数据转移到新表中
                DbMigrationHelper.migrateMellaZoEnhanceTable(db,
                        MellaZoEnhanceDbEntityDao.class
                );

                //new table
                PicDanceRecordEntityDao.createTable(db,true);
                //1迁移旧表数据到新表  创建_TEMP
                DbMigrationHelper.migrateTable(db,
                        PicDanceRecordEntityDao.class
                );
                //2.创建新表
                PicDanceRecordEntityDao.dropTable(db);
                // 创建新的表
                db.execSQL("CREATE TABLE IF NOT EXISTS \"PIC_DANCE_RECORD_ENTITY\""
                        + " (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE "
                        + ",\"TASK_ID\" TEXT"
                        + ",\"LOCAL_IMG_PATH\" TEXT"
                        + ",\"LOCAL_SERVICE_DANCE_PATH\" TEXT"
                        + ",\"IS_FINISH\" INTEGER DEFAULT 0 "
                        + ");");

                //3 把临时表中的数据同步到新表中
                DbMigrationHelper. restoreTableData(db, PicDanceRecordEntityDao.class);

                //4 增加CropImageEntity表
                //new table
                CropImageEntityDao.createTable(db,true);
                //1迁移旧表数据到新表  创建_TEMP
                DbMigrationHelper.migrateTable(db,
                        CropImageEntityDao.class
                );
                //2.创建新表
                CropImageEntityDao.dropTable(db);
                // 创建新的表
                db.execSQL("CREATE TABLE IF NOT EXISTS \"CROP_IMAGE_ENTITY\""
                        + " (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE "
                        + ",\"SOURCE_IMG_PATH\" TEXT"
                        + ",\"CROP_IMG_PATH\" TEXT"
                        + ",\"CROP_LEFT\" INTEGER DEFAULT 0 "
                        + ",\"CROP_TOP\" INTEGER DEFAULT 0 "
                        + ",\"CROP_RIGHT\" INTEGER DEFAULT 0 "
                        + ",\"CROP_BOTTOM\" INTEGER DEFAULT 0 "
                        + ",\"AI_IMG_VIDEO_TYPE_ID\" INTEGER DEFAULT 0 "
                        + ",\"SERVICE_ID\" INTEGER DEFAULT 0 "
                        + ");");

                //3 把临时表中的数据同步到新表中
                DbMigrationHelper. restoreTableData(db, CropImageEntityDao.class);
            }
        }
    }
}
