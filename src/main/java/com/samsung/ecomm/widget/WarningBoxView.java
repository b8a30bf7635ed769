/*
 * Shows an inflated warning box with a title, content text, an info view, a close button and a
 * container holding two action views. It switches between two looks: a normal one with an
 * accent-colored border and a close button, and an error one with an error-colored border and
 * visible actions. The constructor inflates the layout, binds the child views, lets subclasses
 * read attributes, applies the normal style with padding, and wires the clicks. Close hides the
 * box and then tells the optional listener, and each action reports its index.
 */
package com.samsung.ecomm.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.ecomm.commons.ui.LayoutIds;
import com.samsung.ecomm.commons.ui.ViewIds;

/**
 * This class is responsible for showing user Errors or Warning.
 */
public class WarningBoxView extends RelativeLayout {
    TextView titleView;
    TextView contentView;
    ImageView closeButton;
    TextView infoView;
    ViewGroup actionContainer;
    public TextView firstActionView;
    public TextView secondActionView;
    private WarningBoxListener listener;
    /**
     * Fixed colors shared by all instances: errorColor tints the text and border in the error
     * style, and accentColor is the border of the normal style.
     */
    private static final int errorColor = Color.parseColor("#D93B30");
    private static final int accentColor = Color.parseColor("#1428A0");

    public WarningBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Converts density-independent units to pixels with rounding; at density 1.5, 1 becomes
     * Math.round(1.5) = 2 and 10 becomes 15.
     */
    private int dpToPx(int dpVal) {
        return Math.round(dpVal * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a new rectangle with a 1 dp outline in the given color, so each style change sets its
     * own drawable.
     */
    private GradientDrawable createStrokeBackground(int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setStroke(dpToPx(1), strokeColor);
        return background;
    }

    private void setupDefaults() {
        setNormalStyle();
        int padding = dpToPx(10);
        // Pads only the left and bottom edges, by 10 dp each, leaving top and right at zero.
        setPadding(padding, 0, 0, padding);
    }

    private void setupClickListeners() {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box hides itself before the listener runs, so the callback sees it already
                // gone; a null listener just skips the callback.
                WarningBoxView.this.setVisibility(GONE);
                if (listener != null)
                    listener.onClose();
            }
        });
        firstActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 marks the first action and 1 the second; these are the only two values
                // onAction receives from this view.
                if (listener != null)
                    listener.onAction(0);
            }
        });
        secondActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAction(1);
            }
        });
    }

    /**
     * Order matters: the layout must be inflated into this view before bindViews can find the
     * children, and the fields must be bound before the later steps touch them. Because
     * setupDefaults runs after onReadAttributes, any color, visibility or background set while
     * reading attributes is replaced by the normal style.
     */
    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, LayoutIds.warningBox, this);
        bindViews();
        onReadAttributes(context, attrs);
        setupDefaults();
        setupClickListeners();
    }

    protected void bindViews() {
        titleView = (TextView) findViewById(ViewIds.warningTitle);
        contentView = (TextView) findViewById(ViewIds.warningContent);
        closeButton = (ImageView) findViewById(ViewIds.warningClose);
        actionContainer = (ViewGroup) findViewById(ViewIds.warningActions);
        infoView = (TextView) findViewById(ViewIds.warningInfo);
        // The two action views are looked up inside the action container, so the layout must place
        // them as its descendants.
        firstActionView = (TextView) actionContainer.findViewById(ViewIds.warningFirstAction);
        secondActionView = (TextView) actionContainer.findViewById(ViewIds.warningSecondAction);
    }

    public void setErrorStyle() {
        closeButton.setVisibility(GONE);
        infoView.setVisibility(GONE);
        titleView.setTextColor(errorColor);
        // setNormalStyle does not set this padding back, so the title keeps zero padding after
        // switching back.
        titleView.setPadding(0, 0, 0, 0);
        contentView.setTextColor(errorColor);
        this.setBackground(createStrokeBackground(errorColor));
        actionContainer.setVisibility(VISIBLE);
    }

    public void setNormalStyle() {
        closeButton.setVisibility(VISIBLE);
        infoView.setVisibility(VISIBLE);
        titleView.setTextColor(Color.BLACK);
        contentView.setTextColor(Color.BLACK);
        this.setBackground(createStrokeBackground(accentColor));
        actionContainer.setVisibility(GONE);
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * @param content This function is used to set the content.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setListener(WarningBoxListener newListener) {
        this.listener = newListener;
    }

    /**
     * Hook for subclasses to read custom attributes; it is empty here and runs once the views are
     * bound.
     */
    protected void onReadAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Callbacks from the box: onAction gets 0 or 1 for the tapped action, and onClose runs after
     * the box is hidden.
     */
    public interface WarningBoxListener {
        void onAction(int action);

        void onClose();
    }
}
