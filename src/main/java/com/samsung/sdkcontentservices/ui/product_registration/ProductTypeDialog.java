package com.samsung.sdkcontentservices.ui.product_registration;

import com.samsung.sdkcontentservices.R;
import com.samsung.sdkcontentservices.ui.framework.BaseDialog;

/**
 * The dialog that lists the product types to register.
 */
public class ProductTypeDialog extends BaseDialog {
    @Override
    protected int getContentLayout() {
        return R.layout.product_type_selection_slide;
    }
}
