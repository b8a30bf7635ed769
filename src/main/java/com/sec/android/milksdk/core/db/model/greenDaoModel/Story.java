/*
 * Holds one row of the STORY table and resolves two to-one links: the Product whose key is
 * storyProductId and the Target whose key is targetId. Each link caches the loaded object along
 * with the key it was loaded for, and reloads through the session's DAO when the current key
 * differs. StoryDao creates and attaches instances via __setDaoSession; until then the link
 * lookups, delete, refresh and update throw DaoException. productId, productRowId and
 * storyTargetId are stored columns but play no part in the link lookups here.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity of table STORY (greenDAO, generated form).
 */
public class Story extends DBEntity {

    /**
     * Primary key; when left null, StoryDao writes SQLite's row id back after insert.
     */
    public Long id;
    public String productId;
    public Long productRowId;
    public String storyAccessibilityInfo;
    public String storyContent;
    public String storyDisclaimer;
    public String storyId;
    public String storyImageUrl;
    public Long storyProductId;
    public Long storyTargetId;
    public String storyTitle;
    public String storyType;
    public Long targetId;

    /** Used to resolve relations */
    transient private DaoSession daoSession;

    /** Used for active entity operations. */
    transient private StoryDao myDao;

    /**
     * product is the cached link, and product__resolvedKey records the storyProductId it was
     * loaded for; a null resolved key forces a load.
     */
    private Product product;
    transient private Long product__resolvedKey;
    /**
     * Same pairing for the Target link, keyed by targetId.
     */
    private Target target;
    transient private Long target__resolvedKey;

    public Story() {
    }

    public Story(Long id, String productId, Long productRowId, String storyAccessibilityInfo, String storyContent, String storyDisclaimer, String storyId, String storyImageUrl, Long storyProductId, Long storyTargetId, String storyTitle, String storyType, Long targetId) {
        this.id = id;
        this.productId = productId;
        this.productRowId = productRowId;
        this.storyAccessibilityInfo = storyAccessibilityInfo;
        this.storyContent = storyContent;
        this.storyDisclaimer = storyDisclaimer;
        this.storyId = storyId;
        this.storyImageUrl = storyImageUrl;
        this.storyProductId = storyProductId;
        this.storyTargetId = storyTargetId;
        this.storyTitle = storyTitle;
        this.storyType = storyType;
        this.targetId = targetId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao.
        myDao = daoSession != null ? daoSession.getStoryDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Long getProductRowId() {
        return productRowId;
    }

    public void setProductRowId(Long productRowId) {
        this.productRowId = productRowId;
    }

    public String getStoryAccessibilityInfo() {
        return storyAccessibilityInfo;
    }

    public void setStoryAccessibilityInfo(String storyAccessibilityInfo) {
        this.storyAccessibilityInfo = storyAccessibilityInfo;
    }

    public String getStoryContent() {
        return storyContent;
    }

    public void setStoryContent(String storyContent) {
        this.storyContent = storyContent;
    }

    public String getStoryDisclaimer() {
        return storyDisclaimer;
    }

    public void setStoryDisclaimer(String storyDisclaimer) {
        this.storyDisclaimer = storyDisclaimer;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryImageUrl() {
        return storyImageUrl;
    }

    public void setStoryImageUrl(String storyImageUrl) {
        this.storyImageUrl = storyImageUrl;
    }

    public Long getStoryProductId() {
        return storyProductId;
    }

    public void setStoryProductId(Long storyProductId) {
        this.storyProductId = storyProductId;
    }

    public Long getStoryTargetId() {
        return storyTargetId;
    }

    public void setStoryTargetId(Long storyTargetId) {
        this.storyTargetId = storyTargetId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        Long __key = this.storyProductId;
        // Reloads when nothing has been resolved yet or the key has changed. With storyProductId 5
        // already resolved, a second call returns the cached object; after setStoryProductId(7),
        // the next call loads key 7. A null key leaves product__resolvedKey null, so every call
        // goes to the DAO again.
        if (product__resolvedKey == null || !product__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the lock only makes the object and its resolved key
            // change together.
            Product productNew = daoSession.getProductDao().load(__key);
            synchronized (this) {
                product = productNew;
                product__resolvedKey = __key;
            }
        }
        return product;
    }

    public void setProduct(Product product) {
        synchronized (this) {
            this.product = product;
            // Keeps the foreign key in step with the object and marks it resolved so getProduct
            // will not reload; passing null clears storyProductId.
            storyProductId = product == null ? null : product.getId();
            product__resolvedKey = storyProductId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Target getTarget() {
        Long __key = this.targetId;
        // Same caching rule as getProduct, keyed on targetId rather than storyTargetId.
        if (target__resolvedKey == null || !target__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Target targetNew = daoSession.getTargetDao().load(__key);
            synchronized (this) {
                target = targetNew;
                target__resolvedKey = __key;
            }
        }
        return target;
    }

    public void setTarget(Target target) {
        synchronized (this) {
            this.target = target;
            // Writes targetId, not storyTargetId, since targetId is the key getTarget reads.
            targetId = target == null ? null : target.getId();
            target__resolvedKey = targetId;
        }
    }

    /**
     * Requires an attached entity, because myDao is set only through __setDaoSession.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
