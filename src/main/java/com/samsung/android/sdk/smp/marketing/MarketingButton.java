/*
 * Turns the "button" array of a marketing client setting into MarketingButton objects. Each one
 * holds a title and the links that MarketingLink.parse reads from the same button object, using
 * the given context and message id.
 */
package com.samsung.android.sdk.smp.marketing;

import android.content.Context;

import com.samsung.android.sdk.smp.common.exception.InternalException$InvalidReferrerException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketingButton {
    public String mTitle;
    public ArrayList<MarketingLink> mMarketingLinks;

    public static ArrayList<MarketingButton> parse(Context context, String mid, JSONObject clientSetting) throws JSONException, InternalException$InvalidReferrerException {
        ArrayList<MarketingButton> marketingButtons = new ArrayList<>();
        JSONArray buttons = clientSetting.optJSONArray("button");
        // A missing or empty array gives an empty list, never null.
        if (buttons != null && buttons.length() > 0) {
            for (int i = 0; i < buttons.length(); i++) {
                // A non-object element or a missing title throws JSONException and aborts the
                // whole parse, dropping the buttons already read.
                JSONObject button = buttons.getJSONObject(i);
                MarketingButton marketingButton = new MarketingButton();
                marketingButton.mTitle = button.getString("title");
                marketingButton.mMarketingLinks = MarketingLink.parse(context, mid, button);

                marketingButtons.add(marketingButton);
            }
        }

        return marketingButtons;
    }
}
