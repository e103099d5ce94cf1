/*
 * Persists PicDanceRecordEntity objects as five-column rows: a nullable Long _id, three nullable
 * text columns, and the IS_FINISH flag stored as an integer. The bindValues overloads write
 * statement parameters 1 to 5, and the readEntity pair reads cursor columns from offset,
 * converting the flag between boolean and 0 or 1 in each direction. updateKeyAfterInsert, getKey
 * and hasKey deal only with the id.
 */
package com.fentedex.baselib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedex.baselib.entities.PicDanceRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps PicDanceRecordEntity rows to the PIC_DANCE_RECORD_ENTITY table, keyed by the nullable Long _id.
 */
public class PicDanceRecordEntityDao extends AbstractDao<PicDanceRecordEntity, Long> {
    public static final String TABLENAME = "PIC_DANCE_RECORD_ENTITY";

    /**
     * Ordinals equal the cursor offsets in readEntity and, plus one, the parameter indexes in
     * bindValues. Boolean.TYPE marks IsFinish as a primitive, matching its NOT NULL column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public static final Property LocalImgPath = new Property(2, String.class, "localImgPath", false, "LOCAL_IMG_PATH");
        public static final Property LocalServiceDancePath = new Property(3, String.class, "localServiceDancePath", false, "LOCAL_SERVICE_DANCE_PATH");
        public static final Property IsFinish = new Property(4, Boolean.TYPE, "isFinish", false, "IS_FINISH");
    }

    public PicDanceRecordEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database database, boolean z) {
        // With z true the statement adds IF NOT EXISTS and does nothing on an existing table; with
        // z false it fails if the table exists. AUTOINCREMENT keeps the ids of deleted rows from
        // being given to new records.
        database.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"PIC_DANCE_RECORD_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"TASK_ID\" TEXT,\"LOCAL_IMG_PATH\" TEXT,\"LOCAL_SERVICE_DANCE_PATH\" TEXT,\"IS_FINISH\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database database) {
        // IF EXISTS makes dropping an absent table a no-op rather than an error.
        database.execSQL("DROP TABLE " + "IF EXISTS " + "\"PIC_DANCE_RECORD_ENTITY\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PicDanceRecordEntity picDanceRecordEntity) {
        // clearBindings resets all five parameters to NULL, so a null task id or path skipped
        // below is written as NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = picDanceRecordEntity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String taskId = picDanceRecordEntity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String localImgPath = picDanceRecordEntity.getLocalImgPath();
        if (localImgPath != null) {
            stmt.bindString(3, localImgPath);
        }
        String localServiceDancePath = picDanceRecordEntity.getLocalServiceDancePath();
        if (localServiceDancePath != null) {
            stmt.bindString(4, localServiceDancePath);
        }
        // The flag is always bound, as 1 for true and 0 for false, because the column is NOT NULL.
        stmt.bindLong(5, picDanceRecordEntity.getIsFinish() ? 1L : 0L);
    }

    /**
     * Same binding as the SQLiteStatement overload through greenDAO's Database wrapper; the two
     * must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PicDanceRecordEntity picDanceRecordEntity) {
        stmt.clearBindings();
        Long id = picDanceRecordEntity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String taskId = picDanceRecordEntity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String localImgPath = picDanceRecordEntity.getLocalImgPath();
        if (localImgPath != null) {
            stmt.bindString(3, localImgPath);
        }
        String localServiceDancePath = picDanceRecordEntity.getLocalServiceDancePath();
        if (localServiceDancePath != null) {
            stmt.bindString(4, localServiceDancePath);
        }
        stmt.bindLong(5, picDanceRecordEntity.getIsFinish() ? 1L : 0L);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final PicDanceRecordEntity readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull first. IS_FINISH is read with getShort, and any
        // nonzero value counts as true: 1 gives true and 0 gives false.
        PicDanceRecordEntity entity = new PicDanceRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), //
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
                cursor.getShort(offset + 4) != 0 //
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, PicDanceRecordEntity picDanceRecordEntity, int offset) {
        picDanceRecordEntity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        picDanceRecordEntity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        picDanceRecordEntity.setLocalImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        picDanceRecordEntity.setLocalServiceDancePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Refills an existing entity in place with the same mapping, including the
        // nonzero-means-true rule for the flag.
        picDanceRecordEntity.setIsFinish(cursor.getShort(offset + 4) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(PicDanceRecordEntity picDanceRecordEntity, long rowId) {
        // Stores the generated row id in the entity so it can later be updated or deleted by key.
        picDanceRecordEntity.setId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(PicDanceRecordEntity picDanceRecordEntity) {
        // A null entity yields a null key rather than an exception.
        if (picDanceRecordEntity != null) {
            return picDanceRecordEntity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(PicDanceRecordEntity picDanceRecordEntity) {
        // No null check here, unlike getKey, so the caller must pass an entity.
        return picDanceRecordEntity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
