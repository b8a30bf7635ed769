package interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The curve the app's views slide and fade with: fast out, slow in.
 */
public class ViewSlideInterpolator extends FastOutSlowInInterpolator {
}
