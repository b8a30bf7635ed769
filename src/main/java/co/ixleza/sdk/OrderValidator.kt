/*
 * Checks SDK inputs before they are used. Each method returns the message of the first rule that
 * fails, or null when all pass. The checks run in a fixed order, so an input with several faults
 * reports only the earliest one.
 */
package co.ixleza.sdk

import co.ixleza.sdk.rental.order.RentalOrder

internal class OrderValidator {

    /**
     * Only checks that the category has at least one item ID; the IDs themselves are not
     * inspected.
     */
    fun validateItemIds(category: ProductCategory): String? {
        val isProductEmpty = category.itemIds.isEmpty()

        if (isProductEmpty) {
            return "Item IDs should not be empty."
        }
        return null
    }

    fun validateIds(groupId: String, feedId: String, itemId: String): String? {
        if (groupId.isEmpty()) {
            return "Group ID should not be empty."
        }

        if (feedId.isEmpty()) {
            return "Feed ID should not be empty."
        }

        if (itemId.isEmpty()) {
            return "Item ID should not be empty."
        }

        return null
    }

    fun validateItemAndGroupIds(itemId: String, groupId: String): String? {
        if (itemId.isEmpty()) {
            return "Item ID should not be empty."
        }

        if (groupId.isEmpty()) {
            return "Group ID should not be empty."
        }

        return null
    }

    fun validateOrder(order: Order): String? {
        if (order.orderId.isEmpty()) {
            return "Order ID should not be empty."
        }

        if (order.products.isEmpty()) {
            return "Products should not be empty."
        }

        // A null total discount falls back to 0.0 and passes, because the elvis operator binds
        // before the comparison.
        if (order.invoice.totalDiscount?.toDouble() ?: 0.0 < 0.0) {
            return "Invalid invoice total discount."
        }

        // Zero is allowed for shipping, tax and amount; only negative values fail.
        if (order.invoice.shipping < 0.0f) {
            return "Invalid invoice shipping."
        }

        if (order.invoice.tax < 0.0f) {
            return "Invalid invoice tax."
        }

        if (order.invoice.amount < 0.0f) {
            return "Invalid invoice amount."
        }

        if (order.goal.isEmpty()) {
            return "Goal should not be empty."
        }

        // Products are checked in list order, so the first bad field of the first bad product is
        // the one reported.
        for (product in order.products) {
            if (product.productId.isEmpty()) {
                return "Product ID should not be empty."
            }

            if (product.skuId.isEmpty()) {
                return "SKU ID should not be empty."
            }

            if (product.price < 0.0f) {
                return "Price should not be negative."
            }

            // A quantity of zero passes.
            if (product.quantity < 0) {
                return "Quantity should not be negative."
            }
        }

        if (order.customer.email.isEmpty()) {
            return "Email should not be empty."
        }

        // The phone is optional. When it is present, a hashed value only has to be non-empty,
        // while a plain value must parse as a Long and pass Ixleza.isValidPhone.
        if (null != order.customer.phone) {
            if (order.customer.isHashed) {
                if (order.customer.phone!!.isEmpty()) {
                    return "Phone number should not be empty."
                }
            } else {
                // Text with spaces or dashes, or an empty string, gives null here and is reported
                // as invalid.
                val phoneNumber = order.customer.phone!!.toLongOrNull()
                if (phoneNumber == null || !Ixleza.isValidPhone(PhoneNumber.create(phoneNumber))) {
                    return "Invalid phone number."
                }
            }
        }

        return null
    }

    /**
     * Only the wrapped order is validated; no rental-specific fields are checked.
     */
    fun validateRentalOrder(order: RentalOrder): String? {
        return validateOrder(order.order)
    }
}
