/*
 * Converts IxnoZaTaskEntity objects to and from three-column rows (_id, TASK_ID and
 * LOCAL_IMG_URL), going through the entity's getters and setters rather than its fields.
 * bindValues writes parameters 1 to 3, and readEntity reads cursor columns offset to offset plus
 * 2. updateKeyAfterInsert stores the new row id back through setId.
 */
package com.fentedex.baselib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps IxnoZaTaskEntity rows to the PIC_REDRAW_TASK_ENTITY table, keyed by the nullable Long _id. DaoMaster creates and drops this table with literal SQL.
 */
public class IxnoZaTaskEntityDao extends AbstractDao<IxnoZaTaskEntity, Long> {
    public static final String TABLENAME = "PIC_REDRAW_TASK_ENTITY";

    /**
     * Ordinals 0 to 2 equal the cursor offsets in readEntity and, plus one, the parameter indexes
     * in bindValues; only Id is the primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property TaskId = new Property(1, String.class, "taskId", false, "TASK_ID");
        public static final Property LocalImgUrl = new Property(2, String.class, "localImgUrl", false, "LOCAL_IMG_URL");
    }

    public IxnoZaTaskEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IxnoZaTaskEntity ixnoZaTaskEntity) {
        // Clearing first leaves any null field below bound as NULL, instead of a value left from
        // an earlier entity on the same statement.
        stmt.clearBindings();
        Long id = ixnoZaTaskEntity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String taskId = ixnoZaTaskEntity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String localImgUrl = ixnoZaTaskEntity.getLocalImgUrl();
        if (localImgUrl != null) {
            stmt.bindString(3, localImgUrl);
        }
    }

    /**
     * Mirror of the SQLiteStatement overload for greenDAO's Database wrapper; change both
     * together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, IxnoZaTaskEntity ixnoZaTaskEntity) {
        stmt.clearBindings();
        Long id = ixnoZaTaskEntity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String taskId = ixnoZaTaskEntity.getTaskId();
        if (taskId != null) {
            stmt.bindString(2, taskId);
        }
        String localImgUrl = ixnoZaTaskEntity.getLocalImgUrl();
        if (localImgUrl != null) {
            stmt.bindString(3, localImgUrl);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final IxnoZaTaskEntity readEntity(Cursor cursor, int offset) {
        // Every column of this table is nullable, so each is checked with isNull before reading
        // and a NULL turns into null.
        IxnoZaTaskEntity entity = new IxnoZaTaskEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) //
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, IxnoZaTaskEntity ixnoZaTaskEntity, int offset) {
        // Refills an existing entity through its setters with the same mapping as the constructor
        // path.
        ixnoZaTaskEntity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        ixnoZaTaskEntity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        ixnoZaTaskEntity.setLocalImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(IxnoZaTaskEntity ixnoZaTaskEntity, long rowId) {
        // Writes the row id from the insert back into the entity so later updates find the same
        // row.
        ixnoZaTaskEntity.setId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(IxnoZaTaskEntity ixnoZaTaskEntity) {
        // A null entity gives a null key rather than an exception.
        if (ixnoZaTaskEntity != null) {
            return ixnoZaTaskEntity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(IxnoZaTaskEntity ixnoZaTaskEntity) {
        // Calls getId with no null check, so the entity passed in must not be null.
        return ixnoZaTaskEntity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
