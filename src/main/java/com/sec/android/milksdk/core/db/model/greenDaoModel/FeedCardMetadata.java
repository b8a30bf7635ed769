package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class FeedCardMetadata extends DBEntity {
    @Id(autoincrement = true)
    private Long id;

    private String feedCardMetaDataTitle;
    private String feedCardMetaDataType;
    private String feedCardMetaDataUiTemplateType;
    private String feedCardMetaDataLegalText;
    private Long feedMarketingMetadataId;
    private Long feedMarketingMetadataId2;
    private Long feedCardMetaDataListMetadataId;
    private Long feedCardMetaDataRecommendedMetadataId;
    private Long feedCardMetaDataGreetingMetadataId;
    private Long feedCardMetaDataCountDownMetadataId;
    private Long feedDeckId;

    private Long feedCardMetaDataStartDate;
    private Long feedCardMetaDataEndDate;
    private String feedCardMetaDataAccessibilityInfo;

    private String feedCardMetaDataPromoTag;

    @ToOne(joinProperty = "feedMarketingMetadataId")
    private FeedMarketingMetadata feedCardMetaDataMarketingMetadata;

    @ToOne(joinProperty = "feedMarketingMetadataId2")
    private FeedMarketingMetadata feedCardMetaDataMarketingMetadata2;

    @ToOne(joinProperty = "feedCardMetaDataListMetadataId")
    private FeedListMetadata feedCardMetaDataListMetadata;

    @ToOne(joinProperty = "feedCardMetaDataRecommendedMetadataId")
    private FeedRecommendedMetadata feedCardMetaDataRecommendedMetadata;

    @ToOne(joinProperty = "feedCardMetaDataGreetingMetadataId")
    private FeedGreetingMetadata feedCardMetaDataGreetingMetadata;

    @ToMany(referencedJoinProperty = "feedCardMetaDataId")
    private List<FeedCarouselImageMetadata> feedCardMetaDataCarouselMetadata;

    @ToOne(joinProperty = "feedCardMetaDataCountDownMetadataId")
    private FeedCountDown countDown;

    @Generated
    public FeedCardMetadata(Long id, String feedCardMetaDataTitle, String feedCardMetaDataType, String feedCardMetaDataUiTemplateType,
                            String feedCardMetaDataLegalText, Long feedMarketingMetadataId,
                            Long feedMarketingMetadataId2, Long feedCardMetaDataListMetadataId, Long feedCardMetaDataRecommendedMetadataId,
                            Long feedCardMetaDataGreetingMetadataId, Long feedCardMetaDataCountDownMetadataId, Long feedDeckId,
                            Long feedCardMetaDataStartDate, Long feedCardMetaDataEndDate, String feedCardMetaDataAccessibilityInfo,
                            String feedCardMetaDataPromoTag) {
        this.id = id;
        this.feedCardMetaDataTitle = feedCardMetaDataTitle;
        this.feedCardMetaDataType = feedCardMetaDataType;
        this.feedCardMetaDataUiTemplateType = feedCardMetaDataUiTemplateType;
        this.feedCardMetaDataLegalText = feedCardMetaDataLegalText;
        this.feedMarketingMetadataId = feedMarketingMetadataId;
        this.feedMarketingMetadataId2 = feedMarketingMetadataId2;
        this.feedCardMetaDataListMetadataId = feedCardMetaDataListMetadataId;
        this.feedCardMetaDataRecommendedMetadataId = feedCardMetaDataRecommendedMetadataId;
        this.feedCardMetaDataGreetingMetadataId = feedCardMetaDataGreetingMetadataId;
        this.feedCardMetaDataCountDownMetadataId = feedCardMetaDataCountDownMetadataId;
        this.feedDeckId = feedDeckId;
        this.feedCardMetaDataStartDate = feedCardMetaDataStartDate;
        this.feedCardMetaDataEndDate = feedCardMetaDataEndDate;
        this.feedCardMetaDataAccessibilityInfo = feedCardMetaDataAccessibilityInfo;
        this.feedCardMetaDataPromoTag = feedCardMetaDataPromoTag;
    }

    @Generated
    public FeedCardMetadata() {
    }

    public String getFeedCardMetaDataTitle() {
        return feedCardMetaDataTitle;
    }

    public void setFeedCardMetaDataTitle(String feedCardMetaDataTitle) {
        this.feedCardMetaDataTitle = feedCardMetaDataTitle;
    }

    public String getFeedCardMetaDataType() {
        return feedCardMetaDataType;
    }

    public void setFeedCardMetaDataType(String feedCardMetaDataType) {
        this.feedCardMetaDataType = feedCardMetaDataType;
    }

    public String getFeedCardMetaDataAccessibilityInfo() {
        return feedCardMetaDataAccessibilityInfo;
    }

    public void setFeedCardMetaDataAccessibilityInfo(String feedCardMetaDataAccessibilityInfo) {
        this.feedCardMetaDataAccessibilityInfo = feedCardMetaDataAccessibilityInfo;
    }

    public String getFeedCardMetaDataUiTemplateType() {
        return feedCardMetaDataUiTemplateType;
    }

    public void setFeedCardMetaDataUiTemplateType(String feedCardMetaDataUiTemplateType) {
        this.feedCardMetaDataUiTemplateType = feedCardMetaDataUiTemplateType;
    }

    public String getFeedCardMetaDataLegalText() {
        return feedCardMetaDataLegalText;
    }

    public void setFeedCardMetaDataLegalText(String feedCardMetaDataLegalText) {
        this.feedCardMetaDataLegalText = feedCardMetaDataLegalText;
    }

    public Long getFeedMarketingMetadataId() {
        return feedMarketingMetadataId;
    }

    public void setFeedMarketingMetadataId(Long feedMarketingMetadataId) {
        this.feedMarketingMetadataId = feedMarketingMetadataId;
    }

    public Long getFeedMarketingMetadataId2() {
        return feedMarketingMetadataId2;
    }

    public void setFeedMarketingMetadataId2(Long feedMarketingMetadataId2) {
        this.feedMarketingMetadataId2 = feedMarketingMetadataId2;
    }

    public Long getFeedCardMetaDataListMetadataId() {
        return feedCardMetaDataListMetadataId;
    }

    public void setFeedCardMetaDataListMetadataId(Long feedCardMetaDataListMetadataId) {
        this.feedCardMetaDataListMetadataId = feedCardMetaDataListMetadataId;
    }

    public Long getFeedCardMetaDataRecommendedMetadataId() {
        return feedCardMetaDataRecommendedMetadataId;
    }

    public void setFeedCardMetaDataRecommendedMetadataId(Long feedCardMetaDataRecommendedMetadataId) {
        this.feedCardMetaDataRecommendedMetadataId = feedCardMetaDataRecommendedMetadataId;
    }

    public Long getFeedCardMetaDataGreetingMetadataId() {
        return feedCardMetaDataGreetingMetadataId;
    }

    public void setFeedCardMetaDataGreetingMetadataId(Long feedCardMetaDataGreetingMetadataId) {
        this.feedCardMetaDataGreetingMetadataId = feedCardMetaDataGreetingMetadataId;
    }

    public Long getFeedCardMetaDataCountDownMetadataId() {
        return feedCardMetaDataCountDownMetadataId;
    }

    public void setFeedCardMetaDataCountDownMetadataId(Long feedCardMetaDataCountDownMetadataId) {
        this.feedCardMetaDataCountDownMetadataId = feedCardMetaDataCountDownMetadataId;
    }

    public Long getFeedDeckId() {
        return feedDeckId;
    }

    public void setFeedDeckId(Long feedDeckId) {
        this.feedDeckId = feedDeckId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedCardMetaDataPromoTag() {
        return feedCardMetaDataPromoTag;
    }

    public void setFeedCardMetaDataPromoTag(String feedCardMetaDataPromoTag) {
        this.feedCardMetaDataPromoTag = feedCardMetaDataPromoTag;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedMarketingMetadata getFeedCardMetaDataMarketingMetadata() {
        Long __key = this.feedMarketingMetadataId;
        if (feedCardMetaDataMarketingMetadata__resolvedKey == null || !feedCardMetaDataMarketingMetadata__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedMarketingMetadataDao targetDao = daoSession.getFeedMarketingMetadataDao();
            FeedMarketingMetadata feedCardMetaDataMarketingMetadataNew = targetDao.load(__key);
            synchronized (this) {
                feedCardMetaDataMarketingMetadata = feedCardMetaDataMarketingMetadataNew;
                feedCardMetaDataMarketingMetadata__resolvedKey = __key;
            }
        }
        return feedCardMetaDataMarketingMetadata;
    }

    @Generated
    public void setFeedCardMetaDataMarketingMetadata(FeedMarketingMetadata feedCardMetaDataMarketingMetadata) {
        synchronized (this) {
            this.feedCardMetaDataMarketingMetadata = feedCardMetaDataMarketingMetadata;
            feedMarketingMetadataId = feedCardMetaDataMarketingMetadata == null ? null : feedCardMetaDataMarketingMetadata.getId();
            feedCardMetaDataMarketingMetadata__resolvedKey = feedMarketingMetadataId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedMarketingMetadata getFeedCardMetaDataMarketingMetadata2() {
        Long __key = this.feedMarketingMetadataId2;
        if (feedCardMetaDataMarketingMetadata2__resolvedKey == null || !feedCardMetaDataMarketingMetadata2__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedMarketingMetadataDao targetDao = daoSession.getFeedMarketingMetadataDao();
            FeedMarketingMetadata feedCardMetaDataMarketingMetadata2New = targetDao.load(__key);
            synchronized (this) {
                feedCardMetaDataMarketingMetadata2 = feedCardMetaDataMarketingMetadata2New;
                feedCardMetaDataMarketingMetadata2__resolvedKey = __key;
            }
        }
        return feedCardMetaDataMarketingMetadata2;
    }

    @Generated
    public void setFeedCardMetaDataMarketingMetadata2(FeedMarketingMetadata feedCardMetaDataMarketingMetadata2) {
        synchronized (this) {
            this.feedCardMetaDataMarketingMetadata2 = feedCardMetaDataMarketingMetadata2;
            feedMarketingMetadataId2 = feedCardMetaDataMarketingMetadata2 == null ? null : feedCardMetaDataMarketingMetadata2.getId();
            feedCardMetaDataMarketingMetadata2__resolvedKey = feedMarketingMetadataId2;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedListMetadata getFeedCardMetaDataListMetadata() {
        Long __key = this.feedCardMetaDataListMetadataId;
        if (feedCardMetaDataListMetadata__resolvedKey == null || !feedCardMetaDataListMetadata__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedListMetadataDao targetDao = daoSession.getFeedListMetadataDao();
            FeedListMetadata feedCardMetaDataListMetadataNew = targetDao.load(__key);
            synchronized (this) {
                feedCardMetaDataListMetadata = feedCardMetaDataListMetadataNew;
                feedCardMetaDataListMetadata__resolvedKey = __key;
            }
        }
        return feedCardMetaDataListMetadata;
    }

    @Generated
    public void setFeedCardMetaDataListMetadata(FeedListMetadata feedCardMetaDataListMetadata) {
        synchronized (this) {
            this.feedCardMetaDataListMetadata = feedCardMetaDataListMetadata;
            feedCardMetaDataListMetadataId = feedCardMetaDataListMetadata == null ? null : feedCardMetaDataListMetadata.getId();
            feedCardMetaDataListMetadata__resolvedKey = feedCardMetaDataListMetadataId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedRecommendedMetadata getFeedCardMetaDataRecommendedMetadata() {
        Long __key = this.feedCardMetaDataRecommendedMetadataId;
        if (feedCardMetaDataRecommendedMetadata__resolvedKey == null || !feedCardMetaDataRecommendedMetadata__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedRecommendedMetadataDao targetDao = daoSession.getFeedRecommendedMetadataDao();
            FeedRecommendedMetadata feedCardMetaDataRecommendedMetadataNew = targetDao.load(__key);
            synchronized (this) {
                feedCardMetaDataRecommendedMetadata = feedCardMetaDataRecommendedMetadataNew;
                feedCardMetaDataRecommendedMetadata__resolvedKey = __key;
            }
        }
        return feedCardMetaDataRecommendedMetadata;
    }

    @Generated
    public void setFeedCardMetaDataRecommendedMetadata(FeedRecommendedMetadata feedCardMetaDataRecommendedMetadata) {
        synchronized (this) {
            this.feedCardMetaDataRecommendedMetadata = feedCardMetaDataRecommendedMetadata;
            feedCardMetaDataRecommendedMetadataId = feedCardMetaDataRecommendedMetadata == null ? null : feedCardMetaDataRecommendedMetadata.getId();
            feedCardMetaDataRecommendedMetadata__resolvedKey = feedCardMetaDataRecommendedMetadataId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedGreetingMetadata getFeedCardMetaDataGreetingMetadata() {
        Long __key = this.feedCardMetaDataGreetingMetadataId;
        if (feedCardMetaDataGreetingMetadata__resolvedKey == null || !feedCardMetaDataGreetingMetadata__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedGreetingMetadataDao targetDao = daoSession.getFeedGreetingMetadataDao();
            FeedGreetingMetadata feedCardMetaDataGreetingMetadataNew = targetDao.load(__key);
            synchronized (this) {
                feedCardMetaDataGreetingMetadata = feedCardMetaDataGreetingMetadataNew;
                feedCardMetaDataGreetingMetadata__resolvedKey = __key;
            }
        }
        return feedCardMetaDataGreetingMetadata;
    }

    @Generated
    public void setFeedCardMetaDataGreetingMetadata(FeedGreetingMetadata feedCardMetaDataGreetingMetadata) {
        synchronized (this) {
            this.feedCardMetaDataGreetingMetadata = feedCardMetaDataGreetingMetadata;
            feedCardMetaDataGreetingMetadataId = feedCardMetaDataGreetingMetadata == null ? null : feedCardMetaDataGreetingMetadata.getId();
            feedCardMetaDataGreetingMetadata__resolvedKey = feedCardMetaDataGreetingMetadataId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<FeedCarouselImageMetadata> getFeedCardMetaDataCarouselMetadata() {
        if (feedCardMetaDataCarouselMetadata == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedCarouselImageMetadataDao targetDao = daoSession.getFeedCarouselImageMetadataDao();
            List<FeedCarouselImageMetadata> feedCardMetaDataCarouselMetadataNew = targetDao._queryFeedCardMetadata_FeedCardMetaDataCarouselMetadata(id);
            synchronized (this) {
                if (feedCardMetaDataCarouselMetadata == null) {
                    feedCardMetaDataCarouselMetadata = feedCardMetaDataCarouselMetadataNew;
                }
            }
        }
        return feedCardMetaDataCarouselMetadata;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated
    public synchronized void resetFeedCardMetaDataCarouselMetadata() {
        feedCardMetaDataCarouselMetadata = null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public FeedCountDown getCountDown() {
        Long __key = this.feedCardMetaDataCountDownMetadataId;
        if (countDown__resolvedKey == null || !countDown__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedCountDownDao targetDao = daoSession.getFeedCountDownDao();
            FeedCountDown countDownNew = targetDao.load(__key);
            synchronized (this) {
                countDown = countDownNew;
                countDown__resolvedKey = __key;
            }
        }
        return countDown;
    }

    @Generated
    public void setCountDown(FeedCountDown countDown) {
        synchronized (this) {
            this.countDown = countDown;
            feedCardMetaDataCountDownMetadataId = countDown == null ? null : countDown.getId();
            countDown__resolvedKey = feedCardMetaDataCountDownMetadataId;
        }
    }

    public Long getFeedCardMetaDataStartDate() {
        return feedCardMetaDataStartDate;
    }

    public void setFeedCardMetaDataStartDate(Long feedCardMetaDataStartDate) {
        this.feedCardMetaDataStartDate = feedCardMetaDataStartDate;
    }

    public Long getFeedCardMetaDataEndDate() {
        return feedCardMetaDataEndDate;
    }

    public void setFeedCardMetaDataEndDate(Long feedCardMetaDataEndDate) {
        this.feedCardMetaDataEndDate = feedCardMetaDataEndDate;
    }

    private transient DaoSession daoSession;

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFeedCardMetadataDao() : null;
    }

    private transient FeedCardMetadataDao myDao;

    private transient Long feedCardMetaDataMarketingMetadata__resolvedKey;

    private transient Long feedCardMetaDataMarketingMetadata2__resolvedKey;

    private transient Long feedCardMetaDataListMetadata__resolvedKey;

    private transient Long feedCardMetaDataRecommendedMetadata__resolvedKey;

    private transient Long feedCardMetaDataGreetingMetadata__resolvedKey;

    private transient Long countDown__resolvedKey;

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
}
