/*
 * Pairs a receipt id with the file bytes and the file name to upload for it.
 */
package com.samsung.ecom.net.promo.api.model;

public class PromoReceiptSubmission {

    private final String mReceiptId;
    private final byte[] mFileData;
    private final String mFileDataFilename;

    public PromoReceiptSubmission(String receiptId, byte[] fileData, String fileDataFilename) {
        mReceiptId = receiptId;
        mFileData = fileData;
        mFileDataFilename = fileDataFilename;
    }

    /**
     * Returns the same array that was passed in, not a copy, so writes to it change this object's
     * data.
     */
    public byte[] getFileData() {
        return mFileData;
    }

    public String getFileName() {
        return mFileDataFilename;
    }

    public String getReceiptId() {
        return mReceiptId;
    }
}
