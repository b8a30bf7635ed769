package co.ixleza.sdk;

/**
 * The kinds of app screen a screen view reports (EventNames.screenTypeLabel gives their labels).
 */
public enum ScreenType {
    HOME,
    PRODUCT,
    CATEGORY,
    SEARCH,
    CART,
    ARTICLE,
    GALLERY,
    CHECKOUT
}
