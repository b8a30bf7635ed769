package wishlist;

import com.sec.android.milksdk.core.db.helpers.HelperWishlistDAO;
import com.sec.android.milksdk.core.db.model.greenDaoModel.Product;

import java.util.List;

/**
 * The signed-in shopper's wishlist on this device: products added and removed are kept in the
 * wishlist table, a removed one marked for deletion until the next sync sends it to the server.
 */
public class WishlistManager {

    private static final WishlistManager INSTANCE = new WishlistManager();

    public static WishlistManager getInstance() {
        return INSTANCE;
    }

    public void addProducts(List<Product> products) {
        for (Product product : products) {
            HelperWishlistDAO.getInstance().add(product);
        }
    }

    public void removeProducts(List<Product> products) {
        for (Product product : products) {
            HelperWishlistDAO.getInstance().markForDelete(product);
        }
    }
}
