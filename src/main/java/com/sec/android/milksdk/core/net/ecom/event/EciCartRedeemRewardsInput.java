/*
 * Carries a cart id and a reward amount to redeem, both fixed at construction; getParamMap exposes
 * both as strings.
 */
package com.sec.android.milksdk.core.net.ecom.event;

import java.util.HashMap;

public class EciCartRedeemRewardsInput extends EcbInput {
    private final String mCartId;
    private final float mRewardAmount;

    public EciCartRedeemRewardsInput(String cartId, float rewardsAmount) {
        mCartId = cartId;
        mRewardAmount = rewardsAmount;
    }

    public String getCartId() {
        return mCartId;
    }

    public float getRewardsAmount() {
        return mRewardAmount;
    }

    @Override
    public String toString() {
        // Only the cart id is printed here; the reward amount appears in the parameter map but not
        // in this string.
        return "EciCartRedeemRewardsInput{" +
                "mCartId='" + mCartId + '\'' +
                '}';
    }

    @Override
    public HashMap<String, String> getParamMap() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("cartId", mCartId);
        // Float.toString formats the amount, so 25.5f becomes "25.5" and 25f becomes "25.0".
        paramMap.put("rewardAmount", Float.toString(mRewardAmount));
        return paramMap;
    }
}
