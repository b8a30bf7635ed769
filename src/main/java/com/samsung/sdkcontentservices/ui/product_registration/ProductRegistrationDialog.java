package com.samsung.sdkcontentservices.ui.product_registration;

import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;

/**
 * The product registration's message dialog: title, message and up to three buttons.
 */
public class ProductRegistrationDialog extends BaseDialog {
    @Override
    protected int getContentLayout() {
        return R.layout.product_registration_dialog_content;
    }
}
