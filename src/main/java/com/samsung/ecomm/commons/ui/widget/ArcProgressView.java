package com.samsung.ecomm.commons.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.ecomm.commons.ui.StyleAttributes;
import com.samsung.ecomm.commons.ui.UiColors;
import com.samsung.ecomm.commons.ui.util.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Custom subclass of View which draws an arc set at a certain progress with text inside.
 */
public class ArcProgressView extends View implements Target {

    private Paint finishedPaint;

    private Paint unfinishedPaint;

    private TextPaint textPaint;
    private TextPaint otherTextPaint;

    private Paint shadowPaint;
    private Paint centerPaint;
    private Paint bitmapPaint;

    private RectF arcBounds = new RectF();
    private RectF innerBounds = new RectF();


    // -----------------------------------------------
    private static final String INSTANCE_STATE = "saved_instance";
    private static final String INSTANCE_STROKE_WIDTH = "stroke_width";
    private static final String INSTANCE_TEXT_SIZE = "text_size";
    private static final String INSTANCE_TEXT_COLOR = "text_color";
    private static final String INSTANCE_ANGLE = "arc_angle";
    private static final String INSTANCE_PROGRESS = "progress";
    private static final String INSTANCE_MAX = "max";
    private static final String INSTANCE_FINISHED_STROKE_COLOR = "progress_color";
    private static final String INSTANCE_UNFINISHED_STROKE_COLOR = "progress_color_remaining";
    private static final String INSTANCE_ARC_CENTER_IMAGE = "arc_center_image";
    private static final String INSTANCE_ARC_CENTER_TEXT = "arc_center_text";

    /**
     * The duration of the animation to move from one arc to the other.
     */
    private int animationDuration = 1000;
    /**
     * The progress to be animated from when an animation is triggered
     */
    private float previousProgress = 0;

    /**
     * The current progress
     */
    private float progress = 0;

    private int currentField = 0;
    private int totalFields;

    /**
     * When true, setCenterImage(Bitmap), and with it every Picasso callback, leaves the center
     * unchanged.
     */
    private boolean overrideCenterImage = false;
    
    /**
     * The angle the unfinished arc would cover
     */
    private float arcAngle;

    /**
     * The offset used for keeping the arc in the center given its angle
     */
    private float arcOffset;

    /**
     * The maximum progress amount of this Arc Progress view
     */
    private int max;

    /**
     * The stroke width of the finished arc paint, also used to inset the arc bounds.
     */
    private float finishedStrokeWidth;
    /**
     * The width of the ring
     */
    private float strokeWidth;

    /**
     * The width of the shadow.
     */
    private float shadowStrokeWidth;

    /**
     * The size of the text in pixels
     */
    private float textSize;
    private float otherTextSize;

    /**
     * The color of the text
     */
    private int textColor;
    private int otherTextColor;
    private String centerText;
    private String topText;
    private String bottomText;

    // The colors as resolved from init time
    private final int defaultFinishedColor = getResources().getColor(UiColors.arcProgressFinished);
    private final int defaultUnfinishedColor = getResources().getColor(UiColors.arcProgressUnfinished);
    private final int shadowColor = getResources().getColor(UiColors.arcProgressShadow);
    private final int defaultTextColor = getResources().getColor(UiColors.arcProgressText);
    
    /**
     * The color of the finished arc as supplied in the layout
     */
    private int finishedStrokeColor;
    /**
     * The color of the unfinished arc as supplied in the layout
     */
    private int unfinishedStrokeColor;

    /**
     * Custom 'message' in the center
     */
    private Bitmap centerImage;

    private Typeface typeface;
    
    private final int defaultMax = 100;
    
    private final float defaultArcAngle = 288;
    
    // Measure result of the default size
    private final int defaultSize = (int) DisplayUtils.dpToPx(getResources(), 100);
    // measure result of the default text size
    private float defaultTextSize = DisplayUtils.spToPx(getResources(), 40);
    // measure result of the shadow
    private final float defaultShadowWidth = DisplayUtils.dpToPx(getResources(), 1);
    // measure result of the ring width
    private final float defaultStrokeWidth = DisplayUtils.dpToPx(getResources(), 25);
    /**
     * Also the default finished stroke width, the gap between the ring and the white center disc,
     * and the inset of innerBounds.
     */
    private final float defaultInset = DisplayUtils.dpToPx(getResources(), 25);

    public ArcProgressView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleAttributes.ArcProgressView, defStyleAttr, 0);

        // setProgress inside readAttributes always calls invalidate(), which runs initPaints, so
        // shadowPaint exists before setLayerType below. Widths read after that call reach the
        // paints on the next invalidate() or onSizeChanged.
        readAttributes(attributes);

        attributes.recycle();

        // Shadow layers on non-text drawing need the software pipeline on older platforms, so the
        // whole view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
    }

    private void drawTexts(Canvas canvas, String main, String top, String bottom) {
        // Only the bitmap's width is used, to size the text column. onMeasure must have set
        // innerBounds first, because createBitmap rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap((int) innerBounds.width(),
                (int) innerBounds.height(), Bitmap.Config.ARGB_8888);
        Canvas iCanvas = new Canvas(b);
        float scale = getContext().getResources().getDisplayMetrics().density;

        // Example: at density 2 this is 32px, so a 250px inner width leaves a 218px text column.
        int padding = (int) (scale * (16));
        int width = iCanvas.getWidth() - padding;
        // A line spacing multiplier of 0.8 draws multi-line text closer together than the font's
        // default.
        StaticLayout layout = new StaticLayout(main, textPaint, width, Layout.Alignment.ALIGN_CENTER, (float) 0.8, (float) 0.0, false);
        int height = layout.getHeight();
        
        // Centers the main text block in the view. The top and bottom texts are placed relative to
        // this origin.
        canvas.translate((getWidth() - width) / 2, (getHeight() - height) / 2);


        layout.draw(canvas); // center one
        
        // Saves the main text's origin so the top text can start from it after the bottom text has
        // moved the canvas.
        canvas.save();

        if (bottom != null) {

            layout = new StaticLayout(bottom, otherTextPaint, width, Layout.Alignment.ALIGN_CENTER, (float) 0.8, (float) 0.0, false);

            // The bottom text starts directly below the main text.
            canvas.translate(0, height);
            
            layout.draw(canvas);
        }

        if (top != null) {
            layout = new StaticLayout(top, otherTextPaint, width, Layout.Alignment.ALIGN_CENTER, (float) 0.8, (float) 0.0, false);
            height = layout.getHeight();
            // Returns to the main text's origin, then moves up by the top text's own height so it
            // ends where the main text begins.
            canvas.restore();

            canvas.translate(0, -height);

            layout.draw(canvas);
        }
    }

    public static Bitmap drawableToBitmap(final Drawable drawable) {

        // Returns the drawable's existing bitmap instead of rendering a new one.
        if (drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables that report no intrinsic size (0 or less) are rendered into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the attributes defined in the style for this class definition
     * 
     * @param attributes the attributes
     */
    protected void readAttributes(final TypedArray attributes) {

        finishedStrokeColor = attributes.getColor(
                StyleAttributes.ArcProgressView_finishedStrokeColor, defaultFinishedColor);
        unfinishedStrokeColor = attributes.getColor(
                StyleAttributes.ArcProgressView_unfinishedStrokeColor, defaultUnfinishedColor);
        textColor = attributes.getColor(StyleAttributes.ArcProgressView_textColor,
                defaultTextColor);

        otherTextColor = attributes.getColor(StyleAttributes.ArcProgressView_otherTextColor, defaultTextColor);

        textSize = attributes.getDimension(StyleAttributes.ArcProgressView_textSize, defaultTextSize);
        otherTextSize = attributes.getDimension(StyleAttributes.ArcProgressView_otherTextSize, defaultTextSize);
        arcAngle = attributes.getFloat(StyleAttributes.ArcProgressView_arcAngle, defaultArcAngle);
        setMax(attributes.getInt(StyleAttributes.ArcProgressView_max, defaultMax));
        setProgress(attributes.getFloat(StyleAttributes.ArcProgressView_progress, 0));
        shadowStrokeWidth = attributes.getDimension(StyleAttributes.ArcProgressView_shadowStrokeWidth, defaultShadowWidth);
        strokeWidth = attributes.getDimension(StyleAttributes.ArcProgressView_strokeWidth, defaultStrokeWidth);
        finishedStrokeWidth = attributes.getDimension(StyleAttributes.ArcProgressView_finishedStrokeWidth, defaultInset);
        animationDuration = attributes.getInt(StyleAttributes.ArcProgressView_animationDuration, animationDuration);
        // Center text always starts empty and is set only through setCenterText or state restore.
        centerText = null;

    }

    /**
     * Initialize the instance and its paint objects
     */
    protected void initPaints() {

        // Runs on every invalidate(), so the paints are rebuilt from the current fields and each
        // setter takes effect on the next draw.
        bitmapPaint = new Paint();

        textPaint = new TextPaint();

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);

        otherTextPaint = new TextPaint();

        otherTextPaint.setColor(otherTextColor);
        otherTextPaint.setTextSize(otherTextSize);
        otherTextPaint.setTypeface(typeface);
        
        finishedPaint = new Paint();
        finishedPaint.setShader(new LinearGradient(0, 0, 418, 0,
                Color.rgb(0, 145, 255),
                Color.rgb(159, 211, 251), Shader.TileMode.MIRROR));
        // The same width insets arcBounds in onMeasure, so the stroke stays inside the view.
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setAntiAlias(true);
        
        unfinishedPaint = new Paint();
        unfinishedPaint.setShader(new LinearGradient(0, 0, 418, 0,
                Color.rgb(0, 145, 255),
                Color.rgb(0, 122, 214), Shader.TileMode.MIRROR));
        unfinishedPaint.setAntiAlias(true);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeCap(Paint.Cap.ROUND);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);

        shadowPaint.setStrokeWidth(shadowStrokeWidth);
        shadowPaint.setColor(android.graphics.Color.WHITE);
        shadowPaint.setShadowLayer(13.0f, 0, 0, shadowColor);

        centerPaint = new Paint();
        centerPaint.setColor(android.graphics.Color.WHITE);
        // Stroke width 0 with the default fill style draws the solid center disc.
        centerPaint.setStrokeWidth(0);
    }

    public float getArcAngle() {
        return arcAngle;
    }

    /**
     * @return the center image of this arc progress view
     */
    public Bitmap getCenterImage() {
        return centerImage;
    }
    /**
     * @return center text of this arc progress view
     */
    public String getCenterText() {
        return centerText; 
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public int getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * The minimum height of the ArcProgress View.
     * @return The minimum height the View will try to be.
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return defaultSize;
    }

    /**
     * The minimum width of the ArcProgress View.
     * @return The minimum width the View will try to be.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return defaultSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    @Override
    public void invalidate() {
        // Rebuilding the paints here lets every setter that calls invalidate() apply its value.
        // This also runs during construction, before any measure.
        initPaints();
        super.invalidate();
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable drawable) {
        // Picasso passes the error drawable on failure and the placeholder in onPrepareLoad. Both
        // go through setCenterImage(Bitmap) and so respect overrideCenterImage.
        if (drawable != null) {
            setCenterImage(drawableToBitmap(drawable));
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom arg1) {
        setCenterImage(bitmap);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Canvas angles run clockwise from 3 o'clock, so 270 points straight up and the arc is
        // centered on the top. Example: arcAngle 288 starts at 126 and ends at 54, leaving a 72
        // degree gap at the bottom.
        float startAngle = 270 - arcAngle / 2f;
        // Example: progress 50 of max 100 with arcAngle 288 sweeps 144 degrees.
        float finishedSweepAngle = (progress) / (float) getMax() * arcAngle;

        // Example: with arcBounds 250px wide and a 50px inset, the radius is 99. This circle is
        // one pixel smaller than the disc drawn next.
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), (arcBounds.width() - defaultInset)/2 - 1, shadowPaint);
        
        canvas.drawArc(arcBounds, startAngle, arcAngle, false, finishedPaint);

        // The white disc covers the inside of the shadow ring, so only its outer glow shows.
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), (arcBounds.width() - defaultInset)/2, centerPaint);

        float finishedStartAngle = startAngle;
        if (progress == 0)
            finishedStartAngle = (float) 0.01;
        
        // The paint's gradient would draw in place of the colors set below.
        unfinishedPaint.setShader(null);
        unfinishedPaint.setColor(unfinishedStrokeColor);

        // First the full track in the unfinished color, then the finished part over it from the
        // same start. Reusing unfinishedPaint gives both arcs the same stroke width and caps.
        canvas.drawArc(arcBounds, startAngle, arcAngle, false, unfinishedPaint);

        unfinishedPaint.setColor(finishedStrokeColor);

        canvas.drawArc(arcBounds, finishedStartAngle, finishedSweepAngle, false, unfinishedPaint);

        if (centerText != null) {
            drawTexts(canvas, centerText, topText, bottomText);
        }

        if (centerImage != null) {
            // The image is drawn after any text and centered in the view.
            canvas.drawBitmap(centerImage,
                    (getWidth() - centerImage.getWidth()) / 2f,
                    (getHeight() - centerImage.getHeight()) / 2f,
                    bitmapPaint);
        }

        // Recomputed here only when onMeasure left it at 0.
        if (arcOffset == 0)
            arcOffset = getWidth() / 2f * (float) (1.0 - Math.cos((360f - arcAngle) / 2f / 180f * Math.PI));
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        final int minimumWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Inset by half the finished stroke, because a stroke straddles its path. Example: 300px
        // wide with a 50px stroke gives bounds from 25 to 275.
        arcBounds.set(finishedStrokeWidth / 2f, finishedStrokeWidth / 2f, minimumWidth - finishedStrokeWidth / 2f, MeasureSpec.getSize(heightMeasureSpec) - finishedStrokeWidth / 2f);

        // This is how far the gap's ends sit above the ring's lowest point, taking the radius as
        // half the width. Example: width 300 and arcAngle 288 give 150 × (1 − cos 36°) ≈ 28.6.
        arcOffset = minimumWidth / 2f * (float) (1.0 - Math.cos((360f - arcAngle) / 2f / 180f * Math.PI));

        // innerBounds, which sets the text width, sits a further half inset inside the arc.
        float insetSize = defaultInset / 2;
        innerBounds.set(arcBounds.left + insetSize, arcBounds.top + insetSize, arcBounds.right - insetSize, arcBounds.bottom - insetSize);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        if (drawable != null) {
            setCenterImage(drawableToBitmap(drawable));
        }
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            // Keys must match those written in onSaveInstanceState. setMax runs before setProgress
            // so the restored progress is drawn against the restored max.
            final Bundle bundle = (Bundle) state;
            strokeWidth = bundle.getFloat(INSTANCE_STROKE_WIDTH);
            textSize = bundle.getFloat(INSTANCE_TEXT_SIZE);
            textColor = bundle.getInt(INSTANCE_TEXT_COLOR);
            setMax(bundle.getInt(INSTANCE_MAX));
            setProgress(bundle.getFloat(INSTANCE_PROGRESS));
            finishedStrokeColor = bundle.getInt(INSTANCE_FINISHED_STROKE_COLOR);

            unfinishedStrokeColor = bundle.getInt(INSTANCE_UNFINISHED_STROKE_COLOR);
            
            centerImage = (Bitmap) bundle.getParcelable(INSTANCE_ARC_CENTER_IMAGE);
            centerText = bundle.getString(INSTANCE_ARC_CENTER_TEXT);
            topText = bundle.getString("arc_top_text");
            bottomText = bundle.getString("arc_bottom_text");

            initPaints();

            // The View's own state was nested under INSTANCE_STATE and must be unwrapped before it
            // reaches super.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // Wraps the View's own state so onRestoreInstanceState can hand it back to super.
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putFloat(INSTANCE_STROKE_WIDTH, getStrokeWidth());
        bundle.putFloat(INSTANCE_TEXT_SIZE, getTextSize());
        bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor());
        bundle.putFloat(INSTANCE_PROGRESS, getProgress());
        bundle.putInt(INSTANCE_MAX, getMax());
        bundle.putInt(INSTANCE_FINISHED_STROKE_COLOR, getFinishedStrokeColor());
        bundle.putInt(INSTANCE_UNFINISHED_STROKE_COLOR, getUnfinishedStrokeColor());
        bundle.putFloat(INSTANCE_ANGLE, getArcAngle());
        bundle.putParcelable(INSTANCE_ARC_CENTER_IMAGE, getCenterImage());
        bundle.putString(INSTANCE_ARC_CENTER_TEXT, getCenterText());
        return bundle;
    }

    /**
     * Recreates the paints when the size of the view changes.
     */
    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        initPaints();
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Set the angle of the arc to be drawn
     * @param arcAngle the angle
     */
    public void setArcAngle(float arcAngle) {

        this.arcAngle = arcAngle;
        invalidate();
    }

    /**
     * Set the text shown below the center text.
     * @param bottomText the string resource id of the text
     */
    public void setBottomText(int bottomText) {

        this.bottomText = getResources().getString(bottomText);
        invalidate();
    }

    /**
     * Set the image as the center of arc progress view
     * @param imageRes the resource id of an image
     */
    public void setCenterImage(int imageRes) {

        // Unlike setCenterImage(Bitmap), this ignores overrideCenterImage. Clearing every text
        // keeps onDraw from drawing text over the image.
        this.centerImage = BitmapFactory.decodeResource(getResources(), imageRes);
        centerText = null;
        topText = null;
        bottomText = null;
        invalidate();

    }

    /**
     * Set the text shown in the center and clear the center image.
     *
     * @param centerText the text that will be set in the center
     */
    public void setCenterText(int centerText) {
        // Top and bottom texts are kept; they are drawn only while center text is set.
        this.centerText = getResources().getString(centerText);
        centerImage = null;
        invalidate();
    }

    public void setCurrentField(int pos) {

        // pos may equal totalFields, which gives full progress. Repeating the current position
        // starts no animation.
        if (pos < 0 || pos > totalFields) {
            return;
        }

        if (currentField == pos) {
            return;
        }

        currentField = pos;
        previousProgress = progress;
        // Always a percentage, whatever max is. Example: pos 2 of 5 gives 40.
        float targetProgress = ((float) pos / (float) totalFields) * 100;

        // ObjectAnimator finds setProgress(float) through the name "progress", so renaming that
        // setter breaks the animation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress",
                previousProgress, targetProgress);
        objectAnimator.setDuration(animationDuration);
        objectAnimator.start();
        setProgress(targetProgress);
    }

    /**
     * Set the color to be used in the finished arc of this progress view
     * @param color
     */
    public void setFinishedStrokeColor(int color) {

        this.finishedStrokeColor = color;
        invalidate();
    }

    /**
     * Set the maximum progress amount of this progress view
     * @param max the maximum progress amount
     */
    public void setMax(int max) {
        // Non-positive values are ignored and the previous max is kept.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Set the color to be used in the other text of this progress view
     * @param otherTextColor
     */
    public void setOtherTextColor(int otherTextColor) {
        this.otherTextColor = otherTextColor;
        invalidate();
    }

    public void setOverrideCenterImage(boolean overrideCenterImage) {
        this.overrideCenterImage = overrideCenterImage;
    }

    /**
     * Set the current progress amount for this progress view
     * @param progress
     */
    public void setProgress(float progress) {

        this.progress = progress;
        invalidate();
    }
    /**
     * Set the width of the stroke for this progress view
     * @param strokeWidth
     */
    public void setStrokeWidth(float strokeWidth) {

        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * Set the text's color
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Set the text's size
     * @param textSize
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /**
     * Set the text shown above the center text.
     * @param topText the string resource id of the text
     */
    public void setTopText(int topText) {

        this.topText = getResources().getString(topText);
        invalidate();
    }

    public void setTotalFields(int totalFields) {
        // Limits the positions setCurrentField accepts and divides its percentage.
        this.totalFields = totalFields;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    /**
     * Set the color to be used in the unfinished arc of this progress view
     * @param color
     */
    public void setUnfinishedStrokeColor(int color) {

        this.unfinishedStrokeColor = color;
        invalidate();
    }

    /**
     * Set the bitmap to be in the center of the arc
     * @param centerImage
     */
    public void setCenterImage(Bitmap centerImage) {
        // While overrideCenterImage is set, calls here, including those from Picasso, change
        // nothing.
        if (!overrideCenterImage) {

            this.centerImage = centerImage;
            this.centerText = null;
            this.topText = null;
            this.bottomText = null;
            
            invalidate();
        }
    }

    /**
     * Set the text shown in the center and clear the center image.
     * @param centerText the text that will be set in the center
     */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
        // Top and bottom texts are kept and show again around the new center text.
        centerImage = null;
        invalidate();
    }

    /**
     * Set the text shown below the center text.
     * @param bottomText the text
     */
    public void setBottomText(String bottomText) {

        this.bottomText = bottomText;
        invalidate();
    }

    /**
     * Set the text shown above the center text.
     * @param topText the text
     */
    public void setTopText(String topText) {
        this.topText = topText;
        invalidate();
    }
}
