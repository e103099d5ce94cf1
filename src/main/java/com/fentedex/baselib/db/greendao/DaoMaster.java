/*
 * Defines the database schema at version 4 in the file ai_box_db_record.db and hands out sessions
 * over it. OpenHelper creates all five tables on a new database. DevOpenHelper handles a version
 * change by dropping those same tables and calling onCreate again, so stored rows are lost on
 * upgrade. The DaoMaster constructor registers the five DAO classes, which fills the config map
 * that each new DaoSession copies. A session can only be built for DAO classes registered here.
 */
package com.fentedex.baselib.db.greendao;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public static class DevOpenHelper extends OpenHelper {
        @Override
        public final void onUpgrade(Database database, int i, int i2) {
            // Every drop must run before onCreate, because onCreate creates tables without IF NOT
            // EXISTS and would fail on a table that still exists.
            Log.i("greenDAO", "Upgrading schema from version " + i + " to " + i2 + " by dropping all tables");
            CropImageEntityDao.dropTable(database);
            PicDanceRecordEntityDao.dropTable(database);
            database.execSQL("DROP TABLE IF EXISTS \"VIDEO_EXCHANGE_DBENTITY\"");
            MellaZoEnhanceDbEntityDao.dropTable(database);
            database.execSQL("DROP TABLE IF EXISTS \"PIC_REDRAW_TASK_ENTITY\"");
            onCreate(database);
        }

        protected DevOpenHelper() {
            super(null);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Application application) {
            // The version 4 decides which hook the open helper calls: onCreate for a new file, and
            // onUpgrade when the file's stored version is lower.
            super(application, "ai_box_db_record.db", null, 4);
        }

        @Override
        public final void onCreate(Database database) {
            Log.i("greenDAO", "Creating tables for schema version 4");
            // Passing false leaves out IF NOT EXISTS. This only works on a database that lacks
            // these tables, as on first open or after the drops in onUpgrade.
            CropImageEntityDao.createTable(database, false);
            PicDanceRecordEntityDao.createTable(database, false);
            database.execSQL("CREATE TABLE " + "" + "\"VIDEO_EXCHANGE_DBENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"EX_TASK_ID\" TEXT,\"NORMAL_VIDEO_ID\" INTEGER NOT NULL ,\"DATA_TYPE\" TEXT,\"TAB_TYPE\" TEXT,\"EXCHANGE_STATE\" INTEGER NOT NULL ,\"UPLOAD_STATE\" INTEGER NOT NULL ,\"NORMAL_VIDEO_PATH\" TEXT,\"DURATION\" INTEGER NOT NULL ,\"VIDEO_WIDTH\" INTEGER NOT NULL ,\"VIDEO_HEIGHT\" INTEGER NOT NULL ,\"EXCHANGE_VIDEO_PATH\" TEXT,\"EXCHANGE_VIDEO_URL\" TEXT,\"POINTS_NEED\" INTEGER NOT NULL ,\"LIKE_STATE\" INTEGER NOT NULL ,\"ADD_TIME\" TEXT,\"FAIL_NOTES\" TEXT,\"WAIT_MIN\" INTEGER NOT NULL ,\"QUEUE_COUNT\" INTEGER NOT NULL );");
            MellaZoEnhanceDbEntityDao.createTable(database, false);
            database.execSQL("CREATE TABLE " + "" + "\"PIC_REDRAW_TASK_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"TASK_ID\" TEXT,\"LOCAL_IMG_URL\" TEXT);");
        }
    }

    @Override
    public final DaoSession newSession() {
        // Defaults to the session identity scope, so within one session each key loads as the same
        // cached entity object.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public final AbstractDaoSession newSession(IdentityScopeType identityScopeType) {
        return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase sQLiteDatabase) {
        super(new StandardDatabase(sQLiteDatabase), 4);
        registerDaoClass(CropImageEntityDao.class);
        registerDaoClass(PicDanceRecordEntityDao.class);
        registerDaoClass(VideoExchangeDBEntityDao.class);
        registerDaoClass(MellaZoEnhanceDbEntityDao.class);
        registerDaoClass(IxnoZaTaskEntityDao.class);
    }
}
