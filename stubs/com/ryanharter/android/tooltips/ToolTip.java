// Stand-in for the tooltips library's ToolTip (com.ryanharter.android.tooltips, not served by the
// registry here), written from its callers (ToolTipLayout, ShippingInfoView, DecoratorsActivity):
// one tooltip, its content in a box of the given colour with an arrow pointing at the anchor, made
// with ToolTip.Builder and shown by ToolTipLayout.
package com.ryanharter.android.tooltips;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ToolTip {

    private final View anchorView;
    private final int gravity;
    private final int margin;
    private final boolean dismissOnTap;
    private final boolean alignedToEdges;
    private final View labelView;
    private final View arrowView;
    private final LinearLayout view;

    private ToolTip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        margin = builder.offset;
        dismissOnTap = builder.dismissOnTouch;
        labelView = builder.contentView;
        ViewGroup.LayoutParams contentParams = labelView.getLayoutParams();
        alignedToEdges = contentParams != null && contentParams.width == ViewGroup.LayoutParams.MATCH_PARENT;

        GradientDrawable box = new GradientDrawable();
        box.setColor(builder.color);
        box.setCornerRadius(builder.arrowSize / 3f);
        if (builder.borderColor != 0) {
            box.setStroke(2, builder.borderColor);
        }
        labelView.setBackground(box);

        boolean vertical = Gravity.isVertical(gravity);
        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // The arrow points from the box towards the anchor: up when the tooltip is below it, and so on.
        Path path = new Path();
        if (vertical && verticalGravity == Gravity.BOTTOM) {
            path.moveTo(0, 1); path.lineTo(0.5f, 0); path.lineTo(1, 1);
        } else if (vertical) {
            path.moveTo(0, 0); path.lineTo(0.5f, 1); path.lineTo(1, 0);
        } else if (horizontalGravity == Gravity.LEFT) {
            path.moveTo(0, 0); path.lineTo(1, 0.5f); path.lineTo(0, 1);
        } else {
            path.moveTo(1, 0); path.lineTo(0, 0.5f); path.lineTo(1, 1);
        }
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 1, 1));
        arrow.getPaint().setColor(builder.borderColor != 0 ? builder.borderColor : builder.color);
        arrowView = new View(builder.context);
        arrowView.setBackground(arrow);

        view = new LinearLayout(builder.context);
        view.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(builder.arrowSize, builder.arrowSize);
        arrowParams.gravity = vertical ? Gravity.START : Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(alignedToEdges
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean arrowFirst = vertical ? verticalGravity == Gravity.BOTTOM : horizontalGravity != Gravity.LEFT;
        if (arrowFirst) {
            view.addView(arrowView, arrowParams);
            view.addView(labelView, labelParams);
        } else {
            view.addView(labelView, labelParams);
            view.addView(arrowView, arrowParams);
        }
        // Above or below the anchor the tooltip spans the layout's width: ToolTipLayout moves the
        // label and the arrow sideways inside it.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (builder.shadowColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            labelView.setElevation(builder.arrowSize / 4f);
            labelView.setOutlineAmbientShadowColor(builder.shadowColor);
            labelView.setOutlineSpotShadowColor(builder.shadowColor);
        }
    }

    public View getView() {
        return view;
    }

    public View getLabelView() {
        return labelView;
    }

    public View getArrowView() {
        return arrowView;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMargin() {
        return margin;
    }

    public boolean isDismissOnTap() {
        return dismissOnTap;
    }

    /**
     * A content view as wide as its parent (MATCH_PARENT) reaches both edges, so its arrow is not
     * moved under the anchor.
     */
    public boolean isAlignedToEdges() {
        return alignedToEdges;
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private int color;
        private int borderColor;
        private int shadowColor;
        private int arrowSize = 24;
        private int offset;
        private View contentView;
        private boolean dismissOnTouch = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder borderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder shadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /** The arrow's width and height, in pixels. */
        public Builder size(int arrowSize) {
            this.arrowSize = arrowSize;
            return this;
        }

        /** The gap between the anchor and the tooltip, in pixels. */
        public Builder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder content(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder dismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
