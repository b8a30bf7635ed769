/*
 * A mutable holder of one promotion card: its id and type, title, description, image and FAQ
 * links, and bundle prices. Each getter and setter stores or returns the value unchanged, and
 * every field starts null.
 */
package cards;

import java.util.List;

/**
 * Data the app hands to the database helpers.
 */
public class PromotionCardData {

    /**
     * The bundle prices are kept as strings as given, so no number parsing or format check happens
     * here.
     */
    private String bundleMsrp;
    private String bundleSale;
    private String faqLink;
    private String imageUrl;
    private String promoDescription;
    /**
     * The id is a boxed Long and stays null until set; comparing two ids needs equals, since ==
     * compares the objects.
     */
    private Long promoId;
    private String promoType;
    private String title;

    public String getBundleMsrp() {
        return bundleMsrp;
    }

    public void setBundleMsrp(String bundleMsrp) {
        this.bundleMsrp = bundleMsrp;
    }

    public String getBundleSale() {
        return bundleSale;
    }

    public void setBundleSale(String bundleSale) {
        this.bundleSale = bundleSale;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public void setFaqLink(String faqLink) {
        this.faqLink = faqLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public void setPromoDescription(String promoDescription) {
        this.promoDescription = promoDescription;
    }

    public Long getPromoId() {
        return promoId;
    }

    public void setPromoId(Long promoId) {
        this.promoId = promoId;
    }

    public String getPromoType() {
        return promoType;
    }

    public void setPromoType(String promoType) {
        this.promoType = promoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
