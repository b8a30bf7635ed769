package com.sec.android.milksdk.core.Mediators;

/**
 * The signed-in user's registered products, for the screens that list them: it asks the user
 * profile server through UserProfileApiMediator, whose answers reach the callbacks added here.
 */
public class ProductsMediator {

    /** The answers of the product calls, and the changes of the user's products. */
    public interface ProductsCallback extends UserProfileApiMediator.Listener {
        void onServiceProductResult(String serviceProductId);

        void onProductsChanged();
    }

    private final UserProfileApiMediator userProfile;

    public ProductsMediator(UserProfileApiMediator userProfile) {
        this.userProfile = userProfile;
    }

    public void addCallback(ProductsCallback callback) {
        userProfile.addListener(callback);
    }

    public void removeCallback(ProductsCallback callback) {
        userProfile.removeListener(callback);
    }

    /** Asks for the user's registered products; they arrive in onGetProductsSuccess. */
    public void requestProducts() {
        userProfile.getProducts();
    }
}
