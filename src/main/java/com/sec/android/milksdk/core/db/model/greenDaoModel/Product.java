/*
 * Product row holding the scalar columns of one product, with related rows loaded lazily through
 * the greenDAO session attached by __setDaoSession. To-one relations are loaded by their
 * foreign-key field and cached together with the key they were loaded for. To-many lists are
 * queried by id once and kept until the matching reset method clears them. Relation getters,
 * delete, refresh and update throw DaoException until a session is attached. Price getters all go
 * through getPrice, which looks up a catalog price by sku (falling back to the key product's sku
 * for product groups) and caches it as the catalog price relation; equality and hashing use only
 * the id.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.helpers.DBHelper;
import com.sec.android.milksdk.core.db.helpers.HelperCatalogPriceDAO;
import com.sec.android.milksdk.core.db.model.DBEntity;
import com.sec.android.milksdk.core.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Product entity with its greenDAO relations.
 */
public class Product extends DBEntity 
{
    /**
     * Primary key; equals and hashCode use it alone, and every to-many query and getChildren
     * filter on it.
     */
    private Long id;
    private String productId;
    private String productName;
    private String productDisplayName;
    private String productImageUrl;
    private String productType;
    /**
     * Foreign key read by getDetails; setDetails overwrites it with the assigned entity's id.
     */
    private Long productDetailsId;
    private Boolean referralEnabled;
    private String keyProductSku;
    private Boolean productIsRoot;
    private Integer productRootId;
    private Integer productOrdinal;
    private Long productExtra;
    /**
     * Foreign key for getFamilyDetail; it points at the same FamilyDetail table as
     * productfinderFamilyDetailId but is resolved and cached separately.
     */
    private Long productfamilyDetailId;
    private Long productfinderFamilyDetailId;
    /**
     * Foreign key for getCatalogPrice; getPrice can overwrite it in memory through
     * setCatalogPrice, and the change reaches the database only after update().
     */
    private Long productPriceId;
    private String productMlpUrl;
    /**
     * Foreign key for getConfigurator.
     */
    private Long configuratorId;
    private String productSalesPitch;
    
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    
    /** Used for active entity operations. */
    private transient ProductDao myDao;
    
    /**
     * Cached to-many list; null means not loaded yet, and the getter fills it on first call and
     * the reset method sets it back to null.
     */
    private List<FilterToProduct> filterToProductList;
    
    private List<GroupedProduct> groupedProductList;
    
    private List<ProductToProduct> productToProductList;
    
    private List<ValuePropBanner> valuePropBannerList;
    
    private List<ValueProp> valuePropList;
    
    private List<Story> storyList;
    
    /**
     * Cached to-one entity, valid only while familyDetail__resolvedKey equals
     * productfamilyDetailId.
     */
    private FamilyDetail familyDetail;
    
    /**
     * Key the cached familyDetail was loaded for; when productfamilyDetailId changes, the mismatch
     * makes getFamilyDetail load again.
     */
    private transient Long familyDetail__resolvedKey;
    
    private FamilyDetail finderFamilyDetail;
    
    private transient Long finderFamilyDetail__resolvedKey;
    
    private CatalogPrice catalogPrice;
    
    private transient Long catalogPrice__resolvedKey;
    
    private Details details;
    
    private transient Long details__resolvedKey;
    
    private Configurator configurator;
    
    private transient Long configurator__resolvedKey;
    
    /**
     * Cached taxonomy list read by the getFirstTaxonomy methods; null until getProductTaxonomies
     * loads it.
     */
    private List<Taxonomy> productTaxonomies;
    
    public Product() {
    }
    
    /**
     * Sets only the column fields; relation caches stay empty and the session stays null until
     * __setDaoSession, so relation getters throw until then.
     */
    public Product(Long id, String productId, String productName, String productDisplayName, String productImageUrl, String productType, Long productDetailsId, Boolean referralEnabled, String keyProductSku, Boolean productIsRoot, Integer productRootId, Integer productOrdinal, Long productExtra, Long productfamilyDetailId, Long productfinderFamilyDetailId, Long productPriceId, String productMlpUrl, Long configuratorId, String productSalesPitch) {
        this.id = id;
        this.productId = productId;
        this.productName = productName;
        this.productDisplayName = productDisplayName;
        this.productImageUrl = productImageUrl;
        this.productType = productType;
        this.productDetailsId = productDetailsId;
        this.referralEnabled = referralEnabled;
        this.keyProductSku = keyProductSku;
        this.productIsRoot = productIsRoot;
        this.productRootId = productRootId;
        this.productOrdinal = productOrdinal;
        this.productExtra = productExtra;
        this.productfamilyDetailId = productfamilyDetailId;
        this.productfinderFamilyDetailId = productfinderFamilyDetailId;
        this.productPriceId = productPriceId;
        this.productMlpUrl = productMlpUrl;
        this.configuratorId = configuratorId;
        this.productSalesPitch = productSalesPitch;
    }
    
    public Product(Long id) {
        this.id = id;
    }
    
    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches both session and DAO, after which relation loading, delete,
        // refresh and update throw DaoException.
        myDao = daoSession != null ? daoSession.getProductDao() : null;
    }
    
    /**
     * Compares sku, name and display name only, ignoring id and the other columns, so two rows
     * with different ids can match.
     */
    public boolean dbObjectEqualsNonDB(Object other) {
        Product castOther = (Product) other;
        
        return castOther.getProductId().equals(getProductId())
                && castOther.getProductName().equals(getProductName())
                && castOther.getProductDisplayName().equals(getProductDisplayName());
    }
    
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Without a DAO there is no table to delete from, so the call fails fast instead of
        // silently doing nothing.
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    
    @Override
    public boolean equals(Object prod) {
        if (prod == null) {
            return false;
        }
        
        Product product = (Product) prod;
        
        // Only the id is compared, so a product whose id is null compares unequal to every object,
        // itself included, and two instances of one row compare equal whatever their other fields
        // hold.
        return product.getId() != null && product.getId().equals(getId());
    }
    
    /** To-one relationship, resolved on first access. */
    public CatalogPrice getCatalogPrice() {
        // The key is read once so that the entity loaded and the key recorded for it always agree,
        // even if productPriceId changes during the load.
        Long __key = this.productPriceId;
        // Loads when nothing has been resolved yet or the foreign key changed since the last load;
        // a null key with a null resolved key therefore goes to the DAO on every call.
        if (catalogPrice__resolvedKey == null || !catalogPrice__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            CatalogPriceDao  targetDao = daoSession.getCatalogPriceDao();
            CatalogPrice catalogPriceNew = targetDao.load(__key);
            // Only the assignment of entity and key is locked, so the pair is published together;
            // the load itself runs outside the lock.
            synchronized (this) {
                catalogPrice = catalogPriceNew;
                catalogPrice__resolvedKey = __key;
            }
        }
        return catalogPrice;
    }
    
    /**
     * convenience call
     *
     * @return a list of product children
     */
    public List<Product> getChildren() {
        // Uses the global DAO from DBHelper rather than this entity's session. The first join
        // links each candidate product to link rows in which it is the child. The second join
        // links those rows' parent id to another Product, and the where condition on that second
        // join keeps only rows whose parent is this product, leaving its children.
        QueryBuilder<Product> queryBuilder = DBHelper.getProductDAO().queryBuilder();
        queryBuilder.join(
                (Join) queryBuilder.join(ProductDao.Properties.Id, ProductToProduct.class, ProductToProductDao.Properties.ProductToProductChildId)
                , ProductToProductDao.Properties.ProductToProductParentId, Product.class, ProductDao.Properties.Id)
                .where(ProductDao.Properties.Id.eq(getId()));
        
        return queryBuilder.list();
    }
    
    /** To-one relationship, resolved on first access. */
    public Configurator getConfigurator() {
        // Same caching pattern as getCatalogPrice, keyed by configuratorId.
        Long __key = this.configuratorId;
        if (configurator__resolvedKey == null || !configurator__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            ConfiguratorDao  targetDao = daoSession.getConfiguratorDao();
            Configurator configuratorNew = targetDao.load(__key);
            synchronized (this) {
                configurator = configuratorNew;
                configurator__resolvedKey = __key;
            }
        }
        return configurator;
    }
    
    public Long getConfiguratorId() {
        return configuratorId;
    }
    
    /** To-one relationship, resolved on first access. */
    public Details getDetails() {
        // Same caching pattern, keyed by productDetailsId; getImageUrl and isHA both reach the
        // database through here.
        Long __key = this.productDetailsId;
        if (details__resolvedKey == null || !details__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            DetailsDao targetDao = daoSession.getDetailsDao();
            Details detailsNew = targetDao.load(__key);
            synchronized (this) {
                details = detailsNew;
                details__resolvedKey = __key;
            }
        }
        return details;
    }
    
    /** To-one relationship, resolved on first access. */
    public FamilyDetail getFamilyDetail() {
        // Same caching pattern, keyed by productfamilyDetailId.
        Long __key = this.productfamilyDetailId;
        if (familyDetail__resolvedKey == null || !familyDetail__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            FamilyDetailDao targetDao = daoSession.getFamilyDetailDao();
            FamilyDetail familyDetailNew = targetDao.load(__key);
            synchronized (this) {
                familyDetail = familyDetailNew;
                familyDetail__resolvedKey = __key;
            }
        }
        return familyDetail;
    }

    /**
     * convenience call
     *
     * @return filter list
     */
    public List<Filter> getFilterList() {
        // A new list is built on every call and is empty, not null, when there are no links;
        // fetching the links loads the link list and throws if the entity is detached.
        List<Filter> filterList = new ArrayList<Filter>();

        if(getFilterToProductList() != null) {
            for(FilterToProduct ftp : getFilterToProductList()) {
                // Each link resolves its own Filter, so the number of filters always matches the
                // number of links.
                filterList.add(ftp.getFilter());
            }
        }

        return filterList;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<FilterToProduct> getFilterToProductList() {
        // A null field means not loaded; once loaded, even an empty list stays cached until
        // resetFilterToProductList, so rows added later are not seen.
        if (filterToProductList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            FilterToProductDao targetDao = daoSession.getFilterToProductDao();
            List<FilterToProduct> filterToProductListNew = targetDao._queryProduct_FilterToProductList(id);
            // Checked again under the lock so that if another thread stored a list first, that
            // list is kept and all callers share one instance.
            synchronized (this) {
                if(filterToProductList == null) {
                    filterToProductList = filterToProductListNew;
                }
            }
        }
        return filterToProductList;
    }

    /** To-one relationship, resolved on first access. */
    public FamilyDetail getFinderFamilyDetail() {
        // Loads from the FamilyDetail table like getFamilyDetail, but keyed by
        // productfinderFamilyDetailId with its own cache and resolved key.
        Long __key = this.productfinderFamilyDetailId;
        if (finderFamilyDetail__resolvedKey == null || !finderFamilyDetail__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            FamilyDetailDao targetDao = daoSession.getFamilyDetailDao();
            FamilyDetail finderfamilyDetailNew = targetDao.load(__key);
            synchronized (this) {
                finderFamilyDetail = finderfamilyDetailNew;
                finderFamilyDetail__resolvedKey = __key;
            }
        }
        return finderFamilyDetail;
    }

    /**
     * convenient call
     *
     * @return the taxonomy id path of the first taxonomy, null if there is none
     */
    public String getFirstTaxonomyIdPath() {
        // The first getProductTaxonomies call may query, and the later ones return the cached
        // list; a missing list, an empty list or a null first element all give null.
        if (getProductTaxonomies() == null || getProductTaxonomies().isEmpty()
                || getProductTaxonomies().get(0) == null) {
            return null;
        }
        return getProductTaxonomies().get(0).getTaxonomyTaxonomyIdPath();

    }

    /**
     * convenient call
     *
     * @return the taxonomy path of the first taxonomy, null if there is none
     */
    public String getFirstTaxonomyPath() {
        // Same guards as getFirstTaxonomyIdPath, returning the first taxonomy's path instead of
        // its id path.
        if (getProductTaxonomies() == null || getProductTaxonomies().isEmpty()
                || getProductTaxonomies().get(0) == null) {
            return null;
        }
        return getProductTaxonomies().get(0).getTaxonomyPath();

    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<GroupedProduct> getGroupedProductList() {
        // Same lazy-load and double-check pattern as getFilterToProductList.
        if (groupedProductList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            GroupedProductDao targetDao = daoSession.getGroupedProductDao();
            List<GroupedProduct> groupedProductListNew = targetDao._queryProduct_GroupedProductList(id);
            synchronized (this) {
                if(groupedProductList == null) {
                    groupedProductList = groupedProductListNew;
                }
            }
        }
        return groupedProductList;
    }

    public Long getId() {
        return id;
    }
    

    public String getImageUrl() {
        // Goes through the details relation, not the productImageUrl column, and throws if
        // detached while details are unresolved.
        Details productDetails = this.getDetails();
        if(productDetails == null) {
            return null;
        }

        Images images = productDetails.getImages();
        if(images == null) {
            return null;
        }

        // Sizes are tried smallest first; a size that is present with a null URL returns null
        // without falling through to the next size.
        if(images.getSmall() != null) {
            return images.getSmall().getImageUrl();
        }

        if(images.getMedium() != null) {
            return images.getMedium().getImageUrl();
        }

        if(images.getLarge() != null) {
            return images.getLarge().getImageUrl();
        }

        return null;
    }

    /**
     * @return productId of the product group's key product
     */
    public String getKeyProductSku() {
        return keyProductSku;
    }

    /**
     * Calculates the price from the sum of salesPrice and savings
     * @return price of the product before discount, 0.00 if price is invalid
     */
    public float getOriginalPriceFloat() {
        // Each getter below runs getPrice, which queries the price helper, so one call can trigger
        // up to four lookups. Example: sale 79.99 and savings 20.00 give 99.99; with no price
        // found both are null and 0.00 is returned.
        float originalPriceFloat = 0.00f;

        if (this.getSalePriceFloat() != null)
            originalPriceFloat += this.getSalePriceFloat();

        if (this.getSavingsFloat() != null)
            originalPriceFloat += this.getSavingsFloat();

        return originalPriceFloat;
    }

    /**
     * Price (Sale Price + Savings Amount)
     *
     * @return String of formatted price, null if price not applicable
     */
    public String getOriginalPriceString() {
        float originalPriceFloat = 0.00f;

        if (this.getSalePriceFloat() != null)
            originalPriceFloat = originalPriceFloat + this.getSalePriceFloat();

        if (this.getSavingsFloat() != null)
            originalPriceFloat = originalPriceFloat + this.getSavingsFloat();

        // Unlike getOriginalPriceFloat, a sum of zero or less gives null rather than a formatted
        // 0.00.
        return originalPriceFloat > 0 ? PriceFormatter.formatPrice(originalPriceFloat) : null;
    }

    /** Looks up the catalog price by sku and caches it as the catalog price relation. */
    public CatalogPrice getPrice() {
        // The cached catalogPrice relation is not consulted; each call queries by sku again, and a
        // hit overwrites productPriceId and the cache through setCatalogPrice. A null sku returns
        // null without any lookup.
        if(getProductId() != null) {
            CatalogPrice productPrice = HelperCatalogPriceDAO.getInstance().getCatalogPriceBySku(this.getProductId());
            if(productPrice != null) {
                setCatalogPrice(productPrice);
                return productPrice;
            } else if(getKeyProductSku() != null && getProductType() != null && "ProductGroup".equalsIgnoreCase(getProductType())) {
                // for groups, return price of key product
                productPrice = HelperCatalogPriceDAO.getInstance().getCatalogPriceBySku(this.getKeyProductSku());
                if(productPrice != null) {
                    setCatalogPrice(productPrice);
                    return productPrice;
                }
            }
        }
        return null;
    }

    public Long getProductDetailsId() {
        return productDetailsId;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public Long getProductExtra() {
        return productExtra;
    }

    /**
     * @return sku of the product
     */
    public String getProductId() {
        return productId;
    }
    

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public Boolean getProductIsRoot() {
        return productIsRoot;
    }

    public String getProductMlpUrl() {
        return productMlpUrl;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductOrdinal() {
        return productOrdinal;
    }

    public Long getProductPriceId() {
        return productPriceId;
    }

    public Integer getProductRootId() {
        return productRootId;
    }

    public String getProductSalesPitch() {
        return productSalesPitch;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Taxonomy> getProductTaxonomies() {
        if (productTaxonomies == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            TaxonomyDao targetDao = daoSession.getTaxonomyDao();
            List<Taxonomy> productTaxonomiesNew = targetDao._queryProduct_ProductTaxonomies(id);
            synchronized (this) {
                if(productTaxonomies == null) {
                    productTaxonomies = productTaxonomiesNew;
                }
            }
        }
        return productTaxonomies;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProductToProduct> getProductToProductList() {
        if (productToProductList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            ProductToProductDao targetDao = daoSession.getProductToProductDao();
            List<ProductToProduct> productToProductListNew =
                    targetDao._queryProduct_ProductToProductList(id);
            synchronized (this) {
                if(productToProductList == null) {
                    productToProductList = productToProductListNew;
                }
            }
        }
        return productToProductList;
    }

    public String getProductType() {
        return productType;
    }

    public Long getProductfamilyDetailId() {
        return productfamilyDetailId;
    }

    public Long getProductfinderFamilyDetailId() {
        return productfinderFamilyDetailId;
    }

    public Boolean getReferralEnabled() {
        return referralEnabled;
    }

    /**
     * @return sale price of the product, null if price is invalid
     */
    public Float getSalePriceFloat() {
        // getPrice runs twice here, once for the null check and once for the value, so a price
        // that disappears between the two lookups is not guarded against.
        if(this.getPrice() == null) {
            return null;
        }
        return this.getPrice().getSalePriceFloat();
    }

    /**
     * @return formatted sale price of the product, null if price is invalid
     */
    public String getSalePriceString() {
        String sPrice = null;
        if (this.getSalePriceFloat() != null) {
            // Uses formatSalePrice, not the formatPrice used by the savings and original price
            // strings.
            sPrice = PriceFormatter.formatSalePrice(this.getSalePriceFloat());
        }
        return sPrice;
    }

    /**
     * @return savings amount on the product base, null if price isn't valid
     */
    public Float getSavingsFloat() {
        if(this.getPrice() != null){
            return this.getPrice().getSavingsFloat();
        }
        return null;
    }

    /**
     * @return formatted savings amount on the product base, null if price isn't valid
     */
    public String getSavingsString() {
        String price = null;
        // Only a positive amount is formatted; zero, negative or missing savings give null.
        if (this.getSavingsFloat() != null && this.getSavingsFloat() > 0) {
            price = PriceFormatter.formatPrice(this.getSavingsFloat());
        }
        return price;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Story> getStoryList() {
        if (storyList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            StoryDao targetDao = daoSession.getStoryDao();
            List<Story> storyListNew = targetDao._queryProduct_StoryList(id);
            synchronized (this) {
                if(storyList == null) {
                    storyList = storyListNew;
                }
            }
        }
        return storyList;
    }

    /**
     * Lazily loaded to-many list with the same double-checked caching as the other lists, cleared
     * by resetValuePropBannerList.
     */
    public List<ValuePropBanner> getValuePropBannerList() {
        if (valuePropBannerList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            ValuePropBannerDao targetDao = daoSession.getValuePropBannerDao();
            List<ValuePropBanner> valuePropBannerListNew =
                    targetDao._queryProduct_ValuePropBannerList(id);
            synchronized (this) {
                if(valuePropBannerList == null) {
                    valuePropBannerList = valuePropBannerListNew;
                }
            }
        }
        return valuePropBannerList;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ValueProp> getValuePropList() {
        // Same lazy-load pattern; resetValuePropList forces a new query.
        if (valuePropList == null) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            ValuePropDao targetDao = daoSession.getValuePropDao();
            List<ValueProp> valuePropListNew = targetDao._queryProduct_ValuePropList(id);
            synchronized (this) {
                if(valuePropList == null) {
                    valuePropList = valuePropListNew;
                }
            }
        }
        return valuePropList;
    }

    /**
     * convenience to know if the product details mark it as an HA product
     *
     * @return
     *  <code>true</code> if HA product
     *  <code>false</code> otherwise
     */
    public boolean isHA() {
        // False when details are missing or the flag is null; true only when the stored flag is
        // true.
        Details details = getDetails();
        return details != null && details.getDetailsIsHAProduct() != null ? details.getDetailsIsHAProduct() : false;
    }

    @Override
    public int hashCode() {
        // The id hash, or 1 without an id, in line with equals(), which compares the id alone.
        return (id == null) ? 1 : id.hashCode();
    }

    public boolean isFinanceable() {
        boolean isFinanceable = false;
        try {
           // A null price makes this dereference throw, which the catch turns into false; any
           // NullPointerException raised inside isFinanceable is swallowed the same way.
           isFinanceable = getPrice().isFinanceable();
        } catch (NullPointerException e) {
            // ignore.
        }
        return isFinanceable;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Reloads the column fields from the database; relation caches are left alone, so to-one
        // relations reload only where a foreign key changed.
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    

    /**
     * Synchronized on the same monitor the getter locks, so a reset cannot interleave with the
     * getter's store; the next getter call queries again.
     */
    public synchronized void resetFilterToProductList() {
        filterToProductList = null;
    }
    

    /**
     * Clears the cache so the next getGroupedProductList call queries again.
     */
    public synchronized void resetGroupedProductList() {
        groupedProductList = null;
    }
    

    /**
     * Clears the cache so the next getProductTaxonomies call queries again.
     */
    public synchronized void resetProductTaxonomies() {
        productTaxonomies = null;
    }
    

    /**
     * Clears the cache so the next getProductToProductList call queries again.
     */
    public synchronized void resetProductToProductList() {
        productToProductList = null;
    }
    

    /**
     * Clears the cache so the next getStoryList call queries again.
     */
    public synchronized void resetStoryList() {
        storyList = null;
    }
    

    /**
     * Clears the cache so the next getValuePropBannerList call queries again.
     */
    public synchronized void resetValuePropBannerList() {
        valuePropBannerList = null;
    }
    

    /**
     * Clears the cache so the next getValuePropList call queries again.
     */
    public synchronized void resetValuePropList() {
        valuePropList = null;
    }
    
    /** To-one relationship, returned entity is not refreshed and can be null. */
    public void setCatalogPrice(CatalogPrice catalogPrice) {
        // Sets entity, foreign key and resolved key together so getCatalogPrice returns this
        // object without loading. After null, both keys are null, so the next getCatalogPrice
        // calls the DAO again and needs a session.
        synchronized (this) {
            this.catalogPrice = catalogPrice;
            productPriceId = catalogPrice == null ? null : catalogPrice.getId();
            catalogPrice__resolvedKey = productPriceId;
        }
    }
    
    /** To-one relationship, returned entity is not refreshed and can be null. */
    public void setConfigurator(Configurator configurator) {
        // Keeps configuratorId and the cached entity in step; configurator__resolvedKey is set to
        // the new id so no reload follows.
        synchronized (this) {
            this.configurator = configurator;
            configuratorId = configurator == null ? null : configurator.getId();
            configurator__resolvedKey = configuratorId;
        }
    }
    
    /**
     * Changes only the key; the cached Configurator stays until getConfigurator notices the
     * mismatch with its resolved key and loads again.
     */
    public void setConfiguratorId(Long configuratorId) {
        this.configuratorId = configuratorId;
    }
    
    /** To-one relationship, returned entity is not refreshed and can be null. */
    public void setDetails(Details details) {
        // Keeps productDetailsId and the cached Details in step so getDetails, getImageUrl and
        // isHA use this object without a query.
        synchronized (this) {
            this.details = details;
            productDetailsId = details == null ? null : details.getId();
            details__resolvedKey = productDetailsId;
        }
    }
    
    /** To-one relationship, returned entity is not refreshed and can be null. */
    public void setFamilyDetail(FamilyDetail familyDetail) {
        // Keeps productfamilyDetailId and the cached entity in step and marks it resolved.
        synchronized (this) {
            this.familyDetail = familyDetail;
            productfamilyDetailId = familyDetail == null ? null : familyDetail.getId();
            familyDetail__resolvedKey = productfamilyDetailId;
        }
    }
    
    /** To-one relationship, returned entity is not refreshed and can be null. */
    public void setFinderFamilyDetail(FamilyDetail finderFamilyDetail) {
        // Same as setFamilyDetail but for the finder relation's own key and cache.
        synchronized (this) {
            this.finderFamilyDetail = finderFamilyDetail;
            productfinderFamilyDetailId = finderFamilyDetail == null ? null : finderFamilyDetail.getId();
            finderFamilyDetail__resolvedKey = productfinderFamilyDetailId;
        }
    }
    

    /**
     * To-many caches loaded under the previous id are not cleared; call the reset methods to query
     * with the new id.
     */
    public void setId(Long id) {
        this.id = id;
    }
    

    public void setKeyProductSku(String keyProductSku) {
        this.keyProductSku = keyProductSku;
    }
    

    /**
     * Changes only the key; getDetails reloads on its next call because the resolved key no longer
     * matches.
     */
    public void setProductDetailsId(Long productDetailsId) {
        this.productDetailsId = productDetailsId;
    }
    

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }
    

    public void setProductExtra(Long productExtra) {
        this.productExtra = productExtra;
    }
    

    /**
     * @see #getProductId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }
    

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }
    

    public void setProductIsRoot(Boolean productIsRoot) {
        this.productIsRoot = productIsRoot;
    }
    

    public void setProductMlpUrl(String productMlpUrl) {
        this.productMlpUrl = productMlpUrl;
    }
    

    /**
     * @see #getProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }
    

    public void setProductOrdinal(Integer productOrdinal) {
        this.productOrdinal = productOrdinal;
    }
    

    /**
     * Changes only the key; getCatalogPrice reloads on its next call, while getPrice ignores this
     * key and queries by sku.
     */
    public void setProductPriceId(Long productPriceId) {
        this.productPriceId = productPriceId;
    }
    

    public void setProductRootId(Integer productRootId) {
        this.productRootId = productRootId;
    }
    

    public void setProductSalesPitch(String productSalesPitch) {
        this.productSalesPitch = productSalesPitch;
    }
    

    public void setProductType(String productType) {
        this.productType = productType;
    }
    

    /**
     * Changes only the key; getFamilyDetail reloads on its next call.
     */
    public void setProductfamilyDetailId(Long productfamilyDetailId) {
        this.productfamilyDetailId = productfamilyDetailId;
    }
    

    /**
     * Changes only the key; getFinderFamilyDetail reloads on its next call.
     */
    public void setProductfinderFamilyDetailId(Long productfinderFamilyDetailId) {
        this.productfinderFamilyDetailId = productfinderFamilyDetailId;
    }
    

    public void setReferralEnabled(Boolean referralEnabled) {
        this.referralEnabled = referralEnabled;
    }
    

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        // Writes the current column values, including foreign keys changed by the relation setters
        // or by getPrice.
        myDao.update(this);
    }

}
