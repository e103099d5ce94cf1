/*
 * greenDAO mapping between CropImageEntity objects and SQLite rows of nine columns. createTable
 * and dropTable manage the schema. The two bindValues overloads write an entity into statement
 * parameters 1 to 9, and the readEntity pair builds or refills an entity from cursor columns
 * offset to offset plus 8. After an insert, updateKeyAfterInsert writes the new row id back into
 * the entity, and getKey and hasKey report the id it carries.
 */
package com.fentedex.baselib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedex.baselib.entities.CropImageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CropImageEntity rows to the CROP_IMAGE_ENTITY table, keyed by the nullable Long _id.
 */
public class CropImageEntityDao extends AbstractDao<CropImageEntity, Long> {
    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "CROP_IMAGE_ENTITY";

    /**
     * Each Property gives the column's ordinal, Java type, field name, whether it is the primary
     * key, and column name. The ordinals equal the cursor offsets in readEntity and, plus one, the
     * parameter indexes in bindValues; for example, SourceImgPath is ordinal 3, cursor offset 3
     * and parameter 4.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property ServiceId = new Property(1, Integer.TYPE, "serviceId", false, "SERVICE_ID");
        public static final Property AiImgVideoTypeId = new Property(2, Integer.TYPE, "aiImgVideoTypeId", false, "AI_IMG_VIDEO_TYPE_ID");
        public static final Property SourceImgPath = new Property(3, String.class, "sourceImgPath", false, "SOURCE_IMG_PATH");
        public static final Property CropImgPath = new Property(4, String.class, "cropImgPath", false, "CROP_IMG_PATH");
        /**
         * The four crop edges are primitive ints (Integer.TYPE), which is why their columns are
         * NOT NULL and are bound without a null check.
         */
        public static final Property Crop_left = new Property(5, Integer.TYPE, "crop_left", false, "CROP_LEFT");
        public static final Property Crop_top = new Property(6, Integer.TYPE, "crop_top", false, "CROP_TOP");
        public static final Property Crop_right = new Property(7, Integer.TYPE, "crop_right", false, "CROP_RIGHT");
        public static final Property Crop_bottom = new Property(8, Integer.TYPE, "crop_bottom", false, "CROP_BOTTOM");
    }

    public CropImageEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * When z is true the statement gains IF NOT EXISTS, so running it against an existing table
     * does nothing; when z is false it fails if the table exists. AUTOINCREMENT stops SQLite from
     * reusing the ids of deleted rows.
     */
    public static void createTable(Database database, boolean z) {
        database.execSQL("CREATE TABLE " + (z ? "IF NOT EXISTS " : "") + "\"CROP_IMAGE_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,\"SERVICE_ID\" INTEGER NOT NULL ,\"AI_IMG_VIDEO_TYPE_ID\" INTEGER NOT NULL ,\"SOURCE_IMG_PATH\" TEXT,\"CROP_IMG_PATH\" TEXT,\"CROP_LEFT\" INTEGER NOT NULL ,\"CROP_TOP\" INTEGER NOT NULL ,\"CROP_RIGHT\" INTEGER NOT NULL ,\"CROP_BOTTOM\" INTEGER NOT NULL );");
    }

    /**
     * IF EXISTS makes dropping an absent table a no-op rather than an error.
     */
    public static void dropTable(Database database) {
        database.execSQL("DROP TABLE " + "IF EXISTS " + "\"CROP_IMAGE_ENTITY\"");
    }

    /**
     * Column order here must match the Properties ordinals and createTable; adding a column means
     * changing both overloads, both readEntity methods and the schema together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CropImageEntity cropImageEntity) {
        // clearBindings resets every parameter to NULL first. A null id or path skipped below is
        // therefore written as NULL, and no value carries over from the previous entity on a
        // reused statement.
        stmt.clearBindings();
        Long id = cropImageEntity.id;
        if (id != null) {
            // A null id leaves parameter 1 NULL, which for the INTEGER PRIMARY KEY column makes
            // SQLite assign the next row id on insert.
            stmt.bindLong(1, id);
        }
        // serviceId and aiImgVideoTypeId are primitive ints, bound unconditionally and widened to
        // long by bindLong.
        stmt.bindLong(2, cropImageEntity.serviceId);
        stmt.bindLong(3, cropImageEntity.aiImgVideoTypeId);
        String sourceImgPath = cropImageEntity.sourceImgPath;
        if (sourceImgPath != null) {
            stmt.bindString(4, sourceImgPath);
        }
        String cropImgPath = cropImageEntity.cropImgPath;
        if (cropImgPath != null) {
            stmt.bindString(5, cropImgPath);
        }
        stmt.bindLong(6, cropImageEntity.crop_left);
        stmt.bindLong(7, cropImageEntity.crop_top);
        stmt.bindLong(8, cropImageEntity.crop_right);
        stmt.bindLong(9, cropImageEntity.crop_bottom);
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's Database statement
     * wrapper; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CropImageEntity cropImageEntity) {
        stmt.clearBindings();
        Long id = cropImageEntity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, cropImageEntity.serviceId);
        stmt.bindLong(3, cropImageEntity.aiImgVideoTypeId);
        String sourceImgPath = cropImageEntity.sourceImgPath;
        if (sourceImgPath != null) {
            stmt.bindString(4, sourceImgPath);
        }
        String cropImgPath = cropImageEntity.cropImgPath;
        if (cropImgPath != null) {
            stmt.bindString(5, cropImgPath);
        }
        stmt.bindLong(6, cropImageEntity.crop_left);
        stmt.bindLong(7, cropImageEntity.crop_top);
        stmt.bindLong(8, cropImageEntity.crop_right);
        stmt.bindLong(9, cropImageEntity.crop_bottom);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is at offset plus 0,
        // and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final CropImageEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order. The nullable columns (id and the two paths) are
        // checked with isNull so a NULL becomes null, while the NOT NULL int columns are read with
        // getInt directly.
        CropImageEntity entity = new CropImageEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
                cursor.getInt(offset + 1), //
                cursor.getInt(offset + 2), //
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
                cursor.getInt(offset + 5), //
                cursor.getInt(offset + 6), //
                cursor.getInt(offset + 7), //
                cursor.getInt(offset + 8) //
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, CropImageEntity cropImageEntity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor path
        // above; keep the two identical.
        cropImageEntity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        cropImageEntity.serviceId = cursor.getInt(offset + 1);
        cropImageEntity.aiImgVideoTypeId = cursor.getInt(offset + 2);
        cropImageEntity.sourceImgPath = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        cropImageEntity.cropImgPath = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        cropImageEntity.crop_left = cursor.getInt(offset + 5);
        cropImageEntity.crop_top = cursor.getInt(offset + 6);
        cropImageEntity.crop_right = cursor.getInt(offset + 7);
        cropImageEntity.crop_bottom = cursor.getInt(offset + 8);
    }

    @Override
    public final Long updateKeyAfterInsert(CropImageEntity cropImageEntity, long rowId) {
        // Stores the row id returned by the insert in the entity, so later updates or deletes of
        // the same object address that row.
        cropImageEntity.id = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(CropImageEntity cropImageEntity) {
        // A null entity yields a null key instead of an exception.
        if (cropImageEntity != null) {
            return cropImageEntity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(CropImageEntity cropImageEntity) {
        // Unlike getKey there is no null check here, so the entity must not be null.
        return cropImageEntity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
