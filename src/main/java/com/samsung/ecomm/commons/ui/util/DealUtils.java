package com.samsung.ecomm.commons.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.samsung.ecomm.util.FontProvider;

/**
 * Helpers of the app's screens: the typefaces its text views set and the attributes their layouts
 * give them.
 */
public class DealUtils {

    /** the text deal messages start with: the configuration's {@code deal_prefix} ("" when not configured) */
    /** The request tag of the product images the lists load. */
    public static final Object PLACEHOLDER_IMAGE = "placeholder_image";

    /** The catalog's image address made whole: a scheme-less (//host/path) one gets https. */
    public static String getFullImageUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    public static String getDealPrefix() {
        return config.ConfigStore.getInstance().getString("deal_prefix", "");
    }

    public static Typeface getOne400Typeface() {
        return FontProvider.getTypefaceOne400();
    }

    public static Typeface getOne600Typeface() {
        return FontProvider.getTypefaceOne600();
    }

    /** the condensed 600 face (the condensed brand face is not bundled: the 600 weight) */
    public static Typeface getOne600CTypeface() {
        return FontProvider.getTypefaceOne600();
    }

    public static Typeface getOne700Typeface() {
        return FontProvider.getTypefaceOne700();
    }

    public static Typeface getOne800Typeface() {
        return FontProvider.getTypefaceOne800();
    }

    /** the face of section headers: the bold text face */
    public static Typeface getHeaderTypeface() {
        return FontProvider.getTypefaceOne700();
    }

    /** the face of body text: the regular text face */
    public static Typeface getBodyTypeface() {
        return FontProvider.getTypefaceOne400();
    }

    /** the face of page headings: the heaviest text face */
    public static Typeface getHeadingTypeface() {
        return FontProvider.getTypefaceOne800();
    }

    /** the face of item titles: the bold text face */
    public static Typeface getTitleTypeface() {
        return FontProvider.getTypefaceOne700();
    }

    /** the face of links: the semi-bold text face */
    public static Typeface getLinkTypeface() {
        return FontProvider.getTypefaceOne600();
    }

    /** the face of captions: the regular text face */
    public static Typeface getCaptionTypeface() {
        return FontProvider.getTypefaceOne400();
    }

    /** a catalog name as shown: its HTML (entities, marks) as text; "" for none */
    public static CharSequence toDisplayText(String text) {
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Typeface getSansBoldTypeface() {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Typeface getSharpSansBoldTypeface() {
        return FontProvider.getSharpSansBold();
    }

    public static Typeface getSharpSansMediumTypeface() {
        return FontProvider.getSharpSansMedium();
    }

    /**
     * The typeface a layout gives a view in the attribute: one of the app's faces by name
     * ("one400", "one600", "one600c", "one700", "one800", "sharpSansBold", "sharpSansMedium",
     * "sansBold"), else the font family of that name; null when the attribute is not set.
     */
    public static Typeface getStyledTypeface(Context context, int[] styleable, int index, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        try {
            String name = a.getString(index);
            if (name == null || name.isEmpty()) {
                return null;
            }
            switch (name) {
                case "one400": return getOne400Typeface();
                case "one600": return getOne600Typeface();
                case "one600c": return getOne600CTypeface();
                case "one700": return getOne700Typeface();
                case "one800": return getOne800Typeface();
                case "sharpSansBold": return getSharpSansBoldTypeface();
                case "sharpSansMedium": return getSharpSansMediumTypeface();
                case "sansBold": return getSansBoldTypeface();
                default: return Typeface.create(name, Typeface.NORMAL);
            }
        } finally {
            a.recycle();
        }
    }

    /** the boolean a layout gives a view in the attribute, false when not set */
    public static boolean getBooleanAttribute(Context context, int[] styleable, int index, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        try {
            return a.getBoolean(index, false);
        } finally {
            a.recycle();
        }
    }

    /** the boolean of the view's style attribute, false when not set */
    public static boolean getStyledBoolean(Context context, int[] styleable, int index, AttributeSet attrs) {
        return getBooleanAttribute(context, styleable, index, attrs);
    }

    /** the integer (or flags) a layout gives a view in the attribute, else the default */
    public static int getIntAttribute(Context context, int[] styleable, int index, AttributeSet attrs, int defaultValue) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        try {
            return a.getInt(index, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /** Shows the text in the view, or hides the view when the text is empty; a null view is skipped. */
    public static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Sets the visibility of each view given; null views are skipped. */
    public static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** a US phone number in its usual form ("(555) 010-0100"); other text as given */
    public static String formatPhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, "US");
        return formatted != null ? formatted : number;
    }

    /** the face of the promotions badge: the bold text face */
    public static Typeface getPromoTypeface() {
        return FontProvider.getTypefaceOne700();
    }

    public static Typeface getRegularTypeface() {
        return FontProvider.getTypefaceOne400();
    }

    public static Typeface getBoldTypeface() {
        return FontProvider.getTypefaceOne700();
    }

    /** the menu title of the personal picks (the configuration's {@code for_you_title}) */
    public static String getForYouTitle() {
        return config.ConfigStore.getInstance().getString("for_you_title", "For You");
    }

    /** the menu title of the collections (the configuration's {@code collection_title}) */
    public static String getCollectionTitle() {
        return config.ConfigStore.getInstance().getString("collection_title", "Collections");
    }

    /** the menu title of the categories (the configuration's {@code category_title}) */
    public static String getCategoryTitle() {
        return config.ConfigStore.getInstance().getString("category_title", "Categories");
    }

    /** the menu title of the featured products (the configuration's {@code featured_title}) */
    public static String getFeaturedTitle() {
        return config.ConfigStore.getInstance().getString("featured_title", "Featured");
    }
}
