/*
 * Plain persisted record holding three optional device identifier strings under a nullable Long
 * key; ImeiEsnMeidModelDao builds it from a cursor row through the four-argument constructor and
 * reads it back through the getters when binding a statement.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class ImeiEsnMeidModel extends DBEntity {
    /**
     * Null until the row is inserted; the DAO's updateKeyAfterInsert then sets it to the new row
     * id, and hasKey tests it for null to tell a stored entity from a new one.
     */
    private Long id;
    private String imeiEsnMeidModel_imei;
    private String imeiEsnMeidModel_esn;
    private String imeiEsnMeidModel_meid;

    public ImeiEsnMeidModel() {
    }

    public ImeiEsnMeidModel(Long id) {
        this.id = id;
    }

    public ImeiEsnMeidModel(Long id, String imeiEsnMeidModel_imei, String imeiEsnMeidModel_esn, String imeiEsnMeidModel_meid) {
        this.id = id;
        this.imeiEsnMeidModel_imei = imeiEsnMeidModel_imei;
        this.imeiEsnMeidModel_esn = imeiEsnMeidModel_esn;
        this.imeiEsnMeidModel_meid = imeiEsnMeidModel_meid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImeiEsnMeidModel_imei() {
        return imeiEsnMeidModel_imei;
    }

    public void setImeiEsnMeidModel_imei(String imeiEsnMeidModel_imei) {
        this.imeiEsnMeidModel_imei = imeiEsnMeidModel_imei;
    }

    public String getImeiEsnMeidModel_esn() {
        return imeiEsnMeidModel_esn;
    }

    public void setImeiEsnMeidModel_esn(String imeiEsnMeidModel_esn) {
        this.imeiEsnMeidModel_esn = imeiEsnMeidModel_esn;
    }

    public String getImeiEsnMeidModel_meid() {
        return imeiEsnMeidModel_meid;
    }

    public void setImeiEsnMeidModel_meid(String imeiEsnMeidModel_meid) {
        this.imeiEsnMeidModel_meid = imeiEsnMeidModel_meid;
    }

}
