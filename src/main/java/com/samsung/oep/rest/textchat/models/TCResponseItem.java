package com.samsung.oep.rest.textchat.models;

import com.samsung.oep.util.StringUtils;

/**
 * This class is used in parsing the html data response and extract further information<br>
 * <ul>
 * <li>isPTag: represent whether the item is a paragraph &lt;p&gt; tag</li>
 * <li>isStep: represent whether the item is a step in an &lt;li&gt; tag</li>
 * <li>isImage: represent whether the item is an image &lt;img&gt; tag</li>
 * <li>stepNo: holds the step number, if the item is a step</li>
 * <li>mText: html text of the item</li>
 * </ul>
 */
public class TCResponseItem {
    /**
     * Flags stay false for plain text found outside p, li and img. ResponseParser sets at most one
     * of isPTag, isStep and isImage when it creates an item.
     */
    public boolean isPTag = false;
    public boolean isStep = false;

    public boolean isImage = false;
    /**
     * Stays 0 for anything that is not a step. Steps are numbered from 1.
     */
    public int stepNo = 0;

    public String mText = "";
    /**
     * Holds the raw attribute value and may be null or empty.
     */
    public String mIsCollapsible; // "collapsible" attribute of the paragraph
    public String imageUrl = "";

    public boolean isCollapsible() {
        // Matches "true" without regard to case, so "TRUE" counts. "yes", empty and null count as
        // false.
        return StringUtils.isNotEmpty(mIsCollapsible) && mIsCollapsible.equalsIgnoreCase("true");
    }
}
