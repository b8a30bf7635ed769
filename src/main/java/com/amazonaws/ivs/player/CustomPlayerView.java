package com.amazonaws.ivs.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A view that plays an IVS stream: the video's surface, a progress spinner and a captions line over
 * it. PlayerListener keeps them in step with the player, which this view creates and owns. It lives
 * in the player's package to reach AudioFocusHandler and ResizeMode's layout.
 */
public class CustomPlayerView extends FrameLayout implements SurfaceHolder.Callback {

    final Player player;
    SurfaceView surfaceView;
    View progressView;
    TextView captionsView;
    AudioFocusHandler audioFocusHandler;
    ResizeMode resizeMode = ResizeMode.FIT;
    boolean captionsEnabled = true;
    int videoWidth;
    int videoHeight;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        progressView = new ProgressBar(context);
        captionsView = new TextView(context);
        audioFocusHandler = new AudioFocusHandler(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(captionsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        progressView.setVisibility(View.INVISIBLE);
        surfaceView.getHolder().addCallback(this);
        player = Player.Factory.create(context);
        player.addListener(new PlayerListener(this));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        player.setSurface(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        audioFocusHandler.abandonFocus();
        player.release();
    }
}
