/*
 * Builds the per-session DAOs from the config map registered in DaoMaster. Each config is cloned
 * before its identity scope is set, so separate sessions do not share entity caches. Every DAO is
 * then registered against its entity class, so the base session can route generic operations by
 * entity type. The constructor expects all five DAO classes to be present in the map.
 */
package com.fentedex.baselib.db.greendao;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.entities.VideoExchangeDBEntity;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    public final MellaZoEnhanceDbEntityDao mellaZoEnhanceDbEntityDao;
    public final CropImageEntityDao cropImageEntityDao;
    public final PicDanceRecordEntityDao picDanceRecordEntityDao;
    public final IxnoZaTaskEntityDao ixnoZaTaskEntityDao;

    public DaoSession(Database database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(database);
        // map.get returns null for a DAO class that was never registered, and the clone call would
        // then throw; DaoMaster registers all five.
        DaoConfig clone = map.get(CropImageEntityDao.class).clone();
        clone.initIdentityScope(identityScopeType);
        DaoConfig clone2 = map.get(PicDanceRecordEntityDao.class).clone();
        clone2.initIdentityScope(identityScopeType);
        DaoConfig clone3 = map.get(VideoExchangeDBEntityDao.class).clone();
        clone3.initIdentityScope(identityScopeType);
        DaoConfig clone4 = map.get(MellaZoEnhanceDbEntityDao.class).clone();
        clone4.initIdentityScope(identityScopeType);
        DaoConfig clone5 = map.get(IxnoZaTaskEntityDao.class).clone();
        clone5.initIdentityScope(identityScopeType);
        this.cropImageEntityDao = new CropImageEntityDao(clone, this);
        this.picDanceRecordEntityDao = new PicDanceRecordEntityDao(clone2, this);
        // This DAO is kept in a local variable rather than a field, so outside code reaches it
        // only through the registration below.
        VideoExchangeDBEntityDao videoExchangeDBEntityDao = new VideoExchangeDBEntityDao(clone3, this);
        this.mellaZoEnhanceDbEntityDao = new MellaZoEnhanceDbEntityDao(clone4, this);
        this.ixnoZaTaskEntityDao = new IxnoZaTaskEntityDao(clone5, this);
        registerDao(CropImageEntity.class, this.cropImageEntityDao);
        registerDao(PicDanceRecordEntity.class, this.picDanceRecordEntityDao);
        registerDao(VideoExchangeDBEntity.class, videoExchangeDBEntityDao);
        registerDao(MellaZoEnhanceDbEntity.class, this.mellaZoEnhanceDbEntityDao);
        registerDao(IxnoZaTaskEntity.class, this.ixnoZaTaskEntityDao);
    }
}
