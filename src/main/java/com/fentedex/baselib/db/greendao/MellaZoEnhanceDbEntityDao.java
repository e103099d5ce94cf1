/*
 * Converts between MellaZoEnhanceDbEntity objects and rows of an eleven-column table, and creates
 * or drops that table. The column order is fixed by Properties: ordinal n is the CREATE TABLE
 * position, bind index n+1 in both bindValues overloads, and cursor offset i+n in the read
 * methods. Adding or moving a column therefore means changing all four places together. On insert,
 * greenDAO binds the values, executes the statement and passes the new row id to
 * updateKeyAfterInsert; loads go through readKey and readEntity.
 */
package com.fentedex.baselib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MellaZoEnhanceDbEntity rows to the AI_PIC_ENHANCE_DB_ENTITY table, keyed by the nullable Long
 * _id.
 */
public class MellaZoEnhanceDbEntityDao extends AbstractDao<MellaZoEnhanceDbEntity, Long> {
    public static final String TABLENAME = "AI_PIC_ENHANCE_DB_ENTITY";

    public static class Properties {
        /**
         * The fourth argument marks the primary key, and it is true only for _id.
         */
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property Status = new Property(1, String.class, "status", false, "STATUS");
        public static final Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public static final Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public static final Property NormalFileUrl = new Property(4, String.class, "normalFileUrl", false, "NORMAL_FILE_URL");
        public static final Property NormalFilePath = new Property(5, String.class, "normalFilePath", false, "NORMAL_FILE_PATH");
        public static final Property FileUrl = new Property(6, String.class, "fileUrl", false, "FILE_URL");
        public static final Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public static final Property AddTime = new Property(8, String.class, "addTime", false, "ADD_TIME");
        /**
         * Progress and IsDeducted use primitive types, so unlike the other columns they are never
         * null, and they map to NOT NULL columns.
         */
        public static final Property Progress = new Property(9, Float.TYPE, "progress", false, "PROGRESS");
        public static final Property IsDeducted = new Property(10, Boolean.TYPE, "isDeducted", false, "IS_DEDUCTED");
    }

    public MellaZoEnhanceDbEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean z) {
        // With z true the statement adds IF NOT EXISTS, so it does nothing when the table already
        // exists; DaoMaster passes false.
        database.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"AI_PIC_ENHANCE_DB_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"STATUS\" TEXT,\"MESSAGE\" TEXT,\"TOKEN\" TEXT,\"NORMAL_FILE_URL\" TEXT,\"NORMAL_FILE_PATH\" TEXT,\"FILE_URL\" TEXT,\"FILE_PATH\" TEXT,\"ADD_TIME\" TEXT,\"PROGRESS\" REAL NOT NULL ,\"IS_DEDUCTED\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database database) {
        // IF EXISTS keeps this from failing when the table was never created.
        database.execSQL("DROP TABLE " + "IF EXISTS " + "\"AI_PIC_ENHANCE_DB_ENTITY\"");
    }

    @Override
    public final void bindValues(SQLiteStatement sQLiteStatement, MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity) {
        // Clearing first matters because the statement is reused. A null field skips its bind and
        // would otherwise keep the previous entity's value, while a cleared slot is bound as NULL.
        sQLiteStatement.clearBindings();
        Long l = mellaZoEnhanceDbEntity.get_id();
        // A null _id leaves slot 1 as NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (l != null) {
            sQLiteStatement.bindLong(1, l.longValue());
        }
        String status = mellaZoEnhanceDbEntity.getStatus();
        if (status != null) {
            sQLiteStatement.bindString(2, status);
        }
        String message = mellaZoEnhanceDbEntity.getMessage();
        if (message != null) {
            sQLiteStatement.bindString(3, message);
        }
        String token = mellaZoEnhanceDbEntity.getToken();
        if (token != null) {
            sQLiteStatement.bindString(4, token);
        }
        String normalFileUrl = mellaZoEnhanceDbEntity.getNormalFileUrl();
        if (normalFileUrl != null) {
            sQLiteStatement.bindString(5, normalFileUrl);
        }
        String normalFilePath = mellaZoEnhanceDbEntity.getNormalFilePath();
        if (normalFilePath != null) {
            sQLiteStatement.bindString(6, normalFilePath);
        }
        String fileUrl = mellaZoEnhanceDbEntity.getFileUrl();
        if (fileUrl != null) {
            sQLiteStatement.bindString(7, fileUrl);
        }
        String filePath = mellaZoEnhanceDbEntity.getFilePath();
        if (filePath != null) {
            sQLiteStatement.bindString(8, filePath);
        }
        String addTime = mellaZoEnhanceDbEntity.getAddTime();
        if (addTime != null) {
            sQLiteStatement.bindString(9, addTime);
        }
        // The float is widened to double for the REAL column; for example, 0.5f is stored as 0.5.
        sQLiteStatement.bindDouble(10, (double) mellaZoEnhanceDbEntity.getProgress());
        // The boolean is stored as 1 or 0 in the INTEGER column, and readEntity turns it back with
        // a non-zero test.
        sQLiteStatement.bindLong(11, mellaZoEnhanceDbEntity.getIsDeducted() ? 1 : 0);
    }

    /**
     * Same bindings as the SQLiteStatement overload, but through greenDAO's statement wrapper. The
     * two must stay in step, or rows will differ depending on which path wrote them.
     */
    @Override
    public final void bindValues(DatabaseStatement databaseStatement, MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity) {
        databaseStatement.clearBindings();
        Long l = mellaZoEnhanceDbEntity.get_id();
        if (l != null) {
            databaseStatement.bindLong(1, l.longValue());
        }
        String status = mellaZoEnhanceDbEntity.getStatus();
        if (status != null) {
            databaseStatement.bindString(2, status);
        }
        String message = mellaZoEnhanceDbEntity.getMessage();
        if (message != null) {
            databaseStatement.bindString(3, message);
        }
        String token = mellaZoEnhanceDbEntity.getToken();
        if (token != null) {
            databaseStatement.bindString(4, token);
        }
        String normalFileUrl = mellaZoEnhanceDbEntity.getNormalFileUrl();
        if (normalFileUrl != null) {
            databaseStatement.bindString(5, normalFileUrl);
        }
        String normalFilePath = mellaZoEnhanceDbEntity.getNormalFilePath();
        if (normalFilePath != null) {
            databaseStatement.bindString(6, normalFilePath);
        }
        String fileUrl = mellaZoEnhanceDbEntity.getFileUrl();
        if (fileUrl != null) {
            databaseStatement.bindString(7, fileUrl);
        }
        String filePath = mellaZoEnhanceDbEntity.getFilePath();
        if (filePath != null) {
            databaseStatement.bindString(8, filePath);
        }
        String addTime = mellaZoEnhanceDbEntity.getAddTime();
        if (addTime != null) {
            databaseStatement.bindString(9, addTime);
        }
        databaseStatement.bindDouble(10, (double) mellaZoEnhanceDbEntity.getProgress());
        databaseStatement.bindLong(11, mellaZoEnhanceDbEntity.getIsDeducted() ? 1 : 0);
    }

    @Override
    public final Long getKey(MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity) {
        // Null-safe, unlike hasKey below, which throws NullPointerException on a null entity.
        if (mellaZoEnhanceDbEntity != null) {
            return mellaZoEnhanceDbEntity.get_id();
        }
        return null;
    }

    @Override
    public final boolean hasKey(MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity) {
        return mellaZoEnhanceDbEntity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final Long updateKeyAfterInsert(MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity, long j) {
        // Writes the row id back into the entity. After an insert that yields row id 7, the
        // entity's _id is 7, so later updates find the row.
        mellaZoEnhanceDbEntity.set_id(Long.valueOf(j));
        return Long.valueOf(j);
    }

    @Override
    public final MellaZoEnhanceDbEntity readEntity(Cursor cursor, int i) {
        // i is the index of this entity's first column, which lets the same code read from a
        // cursor whose columns start later. Each nullable column is checked with isNull, so a NULL
        // _id becomes null rather than 0.
        return new MellaZoEnhanceDbEntity(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : cursor.getString(i + 1), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5), cursor.isNull(i + 6) ? null : cursor.getString(i + 6), cursor.isNull(i + 7) ? null : cursor.getString(i + 7), cursor.isNull(i + 8) ? null : cursor.getString(i + 8), cursor.getFloat(i + 9), cursor.getShort(i + 10) != 0);
    }

    @Override
    public final Long readKey(Cursor cursor, int i) {
        // Reads only column i, so the key can be found without building the entity.
        if (cursor.isNull(i + 0)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(i + 0));
    }

    /**
     * Overwrites every field of an existing object in place, using the same offsets as the
     * readEntity above.
     */
    @Override
    public final void readEntity(Cursor cursor, MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity, int i) {
        int i2 = 0;
        mellaZoEnhanceDbEntity.set_id(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)));
        mellaZoEnhanceDbEntity.setStatus(cursor.isNull(i + 1) ? null : cursor.getString(i + 1));
        mellaZoEnhanceDbEntity.setMessage(cursor.isNull(i + 2) ? null : cursor.getString(i + 2));
        mellaZoEnhanceDbEntity.setToken(cursor.isNull(i + 3) ? null : cursor.getString(i + 3));
        mellaZoEnhanceDbEntity.setNormalFileUrl(cursor.isNull(i + 4) ? null : cursor.getString(i + 4));
        mellaZoEnhanceDbEntity.setNormalFilePath(cursor.isNull(i + 5) ? null : cursor.getString(i + 5));
        mellaZoEnhanceDbEntity.setFileUrl(cursor.isNull(i + 6) ? null : cursor.getString(i + 6));
        mellaZoEnhanceDbEntity.setFilePath(cursor.isNull(i + 7) ? null : cursor.getString(i + 7));
        mellaZoEnhanceDbEntity.setAddTime(cursor.isNull(i + 8) ? null : cursor.getString(i + 8));
        mellaZoEnhanceDbEntity.setProgress(cursor.getFloat(i + 9));
        // i2 becomes 1 when the stored value is non-zero, so a stored 1 gives true and 0 gives
        // false.
        if (cursor.getShort(i + 10) != 0) {
            i2 = 1;
        }
        mellaZoEnhanceDbEntity.setIsDeducted(i2 == 1);
    }
}
