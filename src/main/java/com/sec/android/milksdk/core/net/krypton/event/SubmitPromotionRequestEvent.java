/*
 * Platform request event carrying a promotion submission input; the constructor runs the base
 * request setup first, then stores the given input in a public, mutable field.
 */
package com.sec.android.milksdk.core.net.krypton.event;

import com.sec.android.milksdk.core.net.promotion.input.PromotionSubmitInput;
import com.sec.android.milksdk.core.platform.PlatformRequestEvent;

public class SubmitPromotionRequestEvent extends PlatformRequestEvent {
    public PromotionSubmitInput submitInput;

    public SubmitPromotionRequestEvent(PromotionSubmitInput submitInput) {
        super();
        this.submitInput = submitInput;
    }
}
