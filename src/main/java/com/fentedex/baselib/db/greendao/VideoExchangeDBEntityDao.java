package com.fentedex.baselib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentedex.baselib.entities.VideoExchangeDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps VideoExchangeDBEntity rows to the VIDEO_EXCHANGE_DBENTITY table, keyed by the nullable Long _id. DaoMaster creates and drops this table with literal SQL.
 */
public class VideoExchangeDBEntityDao extends AbstractDao<VideoExchangeDBEntity, Long> {
    public static final String TABLENAME = "VIDEO_EXCHANGE_DBENTITY";

    public static class Properties {
        public static final Property _id = new Property(0, Long.class, "_id", true, "_id");
        public static final Property ExTaskId = new Property(1, String.class, "exTaskId", false, "EX_TASK_ID");
        public static final Property NormalVideoId = new Property(2, Long.TYPE, "normalVideoId", false, "NORMAL_VIDEO_ID");
        public static final Property DataType = new Property(3, String.class, "dataType", false, "DATA_TYPE");
        public static final Property TabType = new Property(4, String.class, "tabType", false, "TAB_TYPE");
        public static final Property ExchangeState = new Property(5, Integer.TYPE, "exchangeState", false, "EXCHANGE_STATE");
        public static final Property UploadState = new Property(6, Integer.TYPE, "uploadState", false, "UPLOAD_STATE");
        public static final Property NormalVideoPath = new Property(7, String.class, "normalVideoPath", false, "NORMAL_VIDEO_PATH");
        public static final Property Duration = new Property(8, Long.TYPE, "duration", false, "DURATION");
        public static final Property VideoWidth = new Property(9, Integer.TYPE, "videoWidth", false, "VIDEO_WIDTH");
        public static final Property VideoHeight = new Property(10, Integer.TYPE, "videoHeight", false, "VIDEO_HEIGHT");
        public static final Property ExchangeVideoPath = new Property(11, String.class, "exchangeVideoPath", false, "EXCHANGE_VIDEO_PATH");
        public static final Property ExchangeVideoUrl = new Property(12, String.class, "exchangeVideoUrl", false, "EXCHANGE_VIDEO_URL");
        public static final Property PointsNeed = new Property(13, Integer.TYPE, "pointsNeed", false, "POINTS_NEED");
        public static final Property LikeState = new Property(14, Integer.TYPE, "likeState", false, "LIKE_STATE");
        public static final Property AddTime = new Property(15, String.class, "addTime", false, "ADD_TIME");
        public static final Property FailNotes = new Property(16, String.class, "failNotes", false, "FAIL_NOTES");
        public static final Property WaitMin = new Property(17, Integer.TYPE, "waitMin", false, "WAIT_MIN");
        public static final Property QueueCount = new Property(18, Integer.TYPE, "queueCount", false, "QUEUE_COUNT");
    }

    public VideoExchangeDBEntityDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, VideoExchangeDBEntity videoExchangeDBEntity) {
        stmt.clearBindings();
        Long _id = videoExchangeDBEntity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String exTaskId = videoExchangeDBEntity.getExTaskId();
        if (exTaskId != null) {
            stmt.bindString(2, exTaskId);
        }
        stmt.bindLong(3, videoExchangeDBEntity.getNormalVideoId());
        String dataType = videoExchangeDBEntity.getDataType();
        if (dataType != null) {
            stmt.bindString(4, dataType);
        }
        String tabType = videoExchangeDBEntity.getTabType();
        if (tabType != null) {
            stmt.bindString(5, tabType);
        }
        stmt.bindLong(6, videoExchangeDBEntity.getExchangeState());
        stmt.bindLong(7, videoExchangeDBEntity.getUploadState());
        String normalVideoPath = videoExchangeDBEntity.getNormalVideoPath();
        if (normalVideoPath != null) {
            stmt.bindString(8, normalVideoPath);
        }
        stmt.bindLong(9, videoExchangeDBEntity.getDuration());
        stmt.bindLong(10, videoExchangeDBEntity.getVideoWidth());
        stmt.bindLong(11, videoExchangeDBEntity.getVideoHeight());
        String exchangeVideoPath = videoExchangeDBEntity.getExchangeVideoPath();
        if (exchangeVideoPath != null) {
            stmt.bindString(12, exchangeVideoPath);
        }
        String exchangeVideoUrl = videoExchangeDBEntity.getExchangeVideoUrl();
        if (exchangeVideoUrl != null) {
            stmt.bindString(13, exchangeVideoUrl);
        }
        stmt.bindLong(14, videoExchangeDBEntity.getPointsNeed());
        stmt.bindLong(15, videoExchangeDBEntity.getLikeState());
        String addTime = videoExchangeDBEntity.getAddTime();
        if (addTime != null) {
            stmt.bindString(16, addTime);
        }
        String failNotes = videoExchangeDBEntity.getFailNotes();
        if (failNotes != null) {
            stmt.bindString(17, failNotes);
        }
        stmt.bindLong(18, videoExchangeDBEntity.getWaitMin());
        stmt.bindLong(19, videoExchangeDBEntity.getQueueCount());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoExchangeDBEntity videoExchangeDBEntity) {
        stmt.clearBindings();
        Long _id = videoExchangeDBEntity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String exTaskId = videoExchangeDBEntity.getExTaskId();
        if (exTaskId != null) {
            stmt.bindString(2, exTaskId);
        }
        stmt.bindLong(3, videoExchangeDBEntity.getNormalVideoId());
        String dataType = videoExchangeDBEntity.getDataType();
        if (dataType != null) {
            stmt.bindString(4, dataType);
        }
        String tabType = videoExchangeDBEntity.getTabType();
        if (tabType != null) {
            stmt.bindString(5, tabType);
        }
        stmt.bindLong(6, videoExchangeDBEntity.getExchangeState());
        stmt.bindLong(7, videoExchangeDBEntity.getUploadState());
        String normalVideoPath = videoExchangeDBEntity.getNormalVideoPath();
        if (normalVideoPath != null) {
            stmt.bindString(8, normalVideoPath);
        }
        stmt.bindLong(9, videoExchangeDBEntity.getDuration());
        stmt.bindLong(10, videoExchangeDBEntity.getVideoWidth());
        stmt.bindLong(11, videoExchangeDBEntity.getVideoHeight());
        String exchangeVideoPath = videoExchangeDBEntity.getExchangeVideoPath();
        if (exchangeVideoPath != null) {
            stmt.bindString(12, exchangeVideoPath);
        }
        String exchangeVideoUrl = videoExchangeDBEntity.getExchangeVideoUrl();
        if (exchangeVideoUrl != null) {
            stmt.bindString(13, exchangeVideoUrl);
        }
        stmt.bindLong(14, videoExchangeDBEntity.getPointsNeed());
        stmt.bindLong(15, videoExchangeDBEntity.getLikeState());
        String addTime = videoExchangeDBEntity.getAddTime();
        if (addTime != null) {
            stmt.bindString(16, addTime);
        }
        String failNotes = videoExchangeDBEntity.getFailNotes();
        if (failNotes != null) {
            stmt.bindString(17, failNotes);
        }
        stmt.bindLong(18, videoExchangeDBEntity.getWaitMin());
        stmt.bindLong(19, videoExchangeDBEntity.getQueueCount());
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final VideoExchangeDBEntity readEntity(Cursor cursor, int offset) {
        VideoExchangeDBEntity entity = new VideoExchangeDBEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), //
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), //
                cursor.getLong(offset + 2), //
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), //
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), //
                cursor.getInt(offset + 5), //
                cursor.getInt(offset + 6), //
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), //
                cursor.getLong(offset + 8), //
                cursor.getInt(offset + 9), //
                cursor.getInt(offset + 10), //
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), //
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), //
                cursor.getInt(offset + 13), //
                cursor.getInt(offset + 14), //
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), //
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), //
                cursor.getInt(offset + 17), //
                cursor.getInt(offset + 18) //
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, VideoExchangeDBEntity videoExchangeDBEntity, int offset) {
        videoExchangeDBEntity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        videoExchangeDBEntity.setExTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        videoExchangeDBEntity.setNormalVideoId(cursor.getLong(offset + 2));
        videoExchangeDBEntity.setDataType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        videoExchangeDBEntity.setTabType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        videoExchangeDBEntity.setExchangeState(cursor.getInt(offset + 5));
        videoExchangeDBEntity.setUploadState(cursor.getInt(offset + 6));
        videoExchangeDBEntity.setNormalVideoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        videoExchangeDBEntity.setDuration(cursor.getLong(offset + 8));
        videoExchangeDBEntity.setVideoWidth(cursor.getInt(offset + 9));
        videoExchangeDBEntity.setVideoHeight(cursor.getInt(offset + 10));
        videoExchangeDBEntity.setExchangeVideoPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        videoExchangeDBEntity.setExchangeVideoUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        videoExchangeDBEntity.setPointsNeed(cursor.getInt(offset + 13));
        videoExchangeDBEntity.setLikeState(cursor.getInt(offset + 14));
        videoExchangeDBEntity.setAddTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        videoExchangeDBEntity.setFailNotes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        videoExchangeDBEntity.setWaitMin(cursor.getInt(offset + 17));
        videoExchangeDBEntity.setQueueCount(cursor.getInt(offset + 18));
    }

    @Override
    public final Long updateKeyAfterInsert(VideoExchangeDBEntity videoExchangeDBEntity, long rowId) {
        videoExchangeDBEntity.set_id(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(VideoExchangeDBEntity videoExchangeDBEntity) {
        if (videoExchangeDBEntity != null) {
            return videoExchangeDBEntity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(VideoExchangeDBEntity videoExchangeDBEntity) {
        return videoExchangeDBEntity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
