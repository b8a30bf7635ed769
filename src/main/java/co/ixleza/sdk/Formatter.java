/*
 * Exposes static format overloads. Each hands its input to one shared OrderValidator and returns
 * the string that comes back.
 */
package co.ixleza.sdk;

import co.ixleza.sdk.rental.order.RentalOrder;

public final class Formatter {
    /**
     * Created once when the class loads and shared by every overload.
     */
    public static final OrderValidator validator = new OrderValidator();

    /**
     * The overload is chosen by argument type and count: three ids, a category, two ids, a rental
     * order or an order. Each one maps to a different validator method.
     */
    public static final String format(String categoryId, String productId, String skuId){
        return validator.validateIds(categoryId, productId, skuId);
    }

    public static final String format(ProductCategory productCategory){
        return validator.validateItemIds(productCategory);
    }

    public static final String format(String categoryId, String productId){
        return validator.validateItemAndGroupIds(categoryId, productId);
    }

    public static final String format(RentalOrder rentalOrder){
        return validator.validateRentalOrder(rentalOrder);
    }

    public static final String format(Order order){
        return validator.validateOrder(order);
    }
}
