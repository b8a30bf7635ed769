/*
 * A mutable holder of one marketing card: title, description and text color, button text and
 * target, media URL, type and target, aspect ratio, a full-screen flag and a price tag. Each
 * getter and setter stores or returns the value unchanged with no checks, so a new instance has
 * every reference null, both ratio parts 0 and the flag false.
 */
package cards;

import java.util.List;

/**
 * Data the app hands to the database helpers.
 */
public class MarketingCardData {

    /**
     * Both ratio parts are int, so a card whose ratio was never set reads 0 for each rather than
     * null, and a caller cannot tell unset from a real 0.
     */
    private int aspectRatioX;
    private int aspectRatioY;
    private String buttonTargetUrl;
    private String buttonText;
    private String description;
    private boolean isFullscreen;
    private String mediaTargetUrl;
    private String mediaType;
    private String mediaUrl;
    /**
     * Unlike the ints above, this is a boxed Double: an unset price stays null, and unboxing it
     * into a double would throw.
     */
    private Double priceTag;
    private String textColor;
    private String title;

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    public String getButtonTargetUrl() {
        return buttonTargetUrl;
    }

    public void setButtonTargetUrl(String buttonTargetUrl) {
        this.buttonTargetUrl = buttonTargetUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIsFullscreen() {
        return isFullscreen;
    }

    public void setIsFullscreen(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }

    public String getMediaTargetUrl() {
        return mediaTargetUrl;
    }

    public void setMediaTargetUrl(String mediaTargetUrl) {
        this.mediaTargetUrl = mediaTargetUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Double getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(Double priceTag) {
        this.priceTag = priceTag;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
