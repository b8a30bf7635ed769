package com.samsung.ecomm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of an order summary: its lines of text, with a divider below them that the summary
 * styles.
 */
public class InfoRow extends LinearLayout {

    protected final LinearLayout content;
    private final View divider;

    public InfoRow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** Adds a line of text to the row; an empty text adds a hidden line. */
    protected TextView addLine(CharSequence text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        content.addView(line);
        return line;
    }

    public View getDivider() {
        return divider;
    }

    public void setHideDivider(boolean hide) {
        divider.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setDividerHeight(int height) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        params.height = height;
        divider.setLayoutParams(params);
    }
}
