/*
 * Bus input whose body is a UserProfileSendReportsParams, kept by UpbInput and read through
 * getBody.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.samsung.ecom.net.userprofile.api.params.UserProfileSendReportsParams;

public class UpiSendReportsInput extends UpbInput<UserProfileSendReportsParams> {

    public UpiSendReportsInput(UserProfileSendReportsParams body) {
        super(body);
    }
}
