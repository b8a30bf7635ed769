/*
 * A plain persisted record with an id and two color strings, top and bottom, exposed only through
 * getters and setters. It holds no DAO session, so it has no delete, refresh, update or relation
 * lookups.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class CatalogSalesPitchBgColor extends DBEntity {

    private Long id;
    private String colorTop;
    private String colorBottom;

    public CatalogSalesPitchBgColor() {
    }

    public CatalogSalesPitchBgColor(Long id, String colorTop, String colorBottom) {
        this.id = id;
        this.colorTop = colorTop;
        this.colorBottom = colorBottom;
    }

    public String getColorBottom() {
        return colorBottom;
    }

    public String getColorTop() {
        return colorTop;
    }

    public Long getId() {
        return id;
    }

    public void setColorBottom(String colorBottom) {
        this.colorBottom = colorBottom;
    }

    public void setColorTop(String colorTop) {
        this.colorTop = colorTop;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
