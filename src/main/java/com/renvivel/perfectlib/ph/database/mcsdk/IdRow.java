/*
 * Holds one five-field mapping row that the two mapping databases read from cursors and write back
 * as an escaped SQL value tuple through appendTo. Every field is non-null, enforced at
 * construction, so empty strings stand for missing values.
 */
package com.renvivel.perfectlib.ph.database.mcsdk;

import android.database.DatabaseUtils;

import com.google.common.base.MoreObjects;

import java.util.Objects;

@SuppressWarnings("ConstantConditions")
public class IdRow {
    private String type;
    private String skuGuid;
    private String productId;
    private String skuItemGuid;
    private String shadetId;
    /**
     * Shared row whose five fields are all empty strings, the same values as the column defaults
     * of the mapping tables.
     */
    public static IdRow EMPTY = new IdRow("", "", "", "", "");

    /**
     * Throws NullPointerException naming the field for any null argument, so no getter and no
     * appendTo call ever sees null.
     */
    public IdRow(final String type, final String skuGuid, final String productId, final String skuItemGuid, final String shadetId) {
        this.type = Objects.requireNonNull(type, "type can't be null");
        this.skuGuid = Objects.requireNonNull(skuGuid, "skuGuid can't be null");
        this.productId = Objects.requireNonNull(productId, "productId can't be null");
        this.skuItemGuid = Objects.requireNonNull(skuItemGuid, "skuItemGuid can't be null");
        this.shadetId = Objects.requireNonNull(shadetId, "shadetId can't be null");
    }

    public final String getSkuGuid() {
        return skuGuid;
    }

    /**
     * Appends one VALUES tuple in the order type, skuGuid, productId, skuItemGuid, shadetId, which
     * must match the CREATE TABLE column order because the INSERT lists no column names; each
     * value is single-quoted with inner quotes doubled, e.g. a'b becomes 'a''b'.
     */
    final void appendTo(final StringBuilder sb) {
        sb.append('(');
        DatabaseUtils.appendEscapedSQLString(sb, type);
        sb.append(',');
        DatabaseUtils.appendEscapedSQLString(sb, skuGuid);
        sb.append(',');
        DatabaseUtils.appendEscapedSQLString(sb, productId);
        sb.append(',');
        DatabaseUtils.appendEscapedSQLString(sb, skuItemGuid);
        sb.append(',');
        DatabaseUtils.appendEscapedSQLString(sb, shadetId);
        sb.append(')');
    }

    public final String getSkuItemGuid() {
        return skuItemGuid;
    }

    public final String getShadetId() {
        return shadetId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(IdRow.class)
                .add("type", type)
                .add("skuGuid", skuGuid)
                .add("productId", productId)
                .add("skuItemGuid", skuItemGuid)
                .add("shadetId", shadetId)
                .toString();
    }
}
