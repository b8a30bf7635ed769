package transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves views of a pager's pages at speeds of their own while the pages scroll: each view's
 * shift is its page's offset times the view's factor, one factor while its page comes in (from
 * the right), one while it goes out (to the left).
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    public static class ParallaxView {
        final int id;
        final float inFactor;
        final float outFactor;

        public ParallaxView(int id, float inFactor, float outFactor) {
            this.id = id;
            this.inFactor = inFactor;
            this.outFactor = outFactor;
        }
    }

    private final List<ParallaxView> mViews = new ArrayList<>();

    public ParallaxPageTransformer add(ParallaxView view) {
        mViews.add(view);
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            return;
        }
        for (ParallaxView parallax : mViews) {
            View view = page.findViewById(parallax.id);
            if (view != null) {
                float factor = position > 0 ? parallax.inFactor : parallax.outFactor;
                view.setTranslationX(page.getWidth() * position * factor);
            }
        }
    }
}
