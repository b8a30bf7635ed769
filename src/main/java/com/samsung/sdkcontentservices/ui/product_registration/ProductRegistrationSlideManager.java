/*
 * Slide manager typed to product slides. It only passes the slide count and observer to the base
 * manager.
 */
package com.samsung.sdkcontentservices.ui.product_registration;

import com.samsung.sdkcontentservices.ui.framework.SlideManager;

public class ProductRegistrationSlideManager extends SlideManager<ProductSlide> {

    public ProductRegistrationSlideManager(int slideCount, SlideObserver<ProductSlide> observer) {
        super(slideCount, observer);
    }

}
