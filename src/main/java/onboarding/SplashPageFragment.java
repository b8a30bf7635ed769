/*
 * Builds one tour page from its argument Bundle in onCreateView, where showImage and showTitle
 * show or hide each graphic and title and the cutoffs shift the graphics. Page parameters may
 * arrive before or after the views exist. For that reason applyParameters runs from both
 * setPageParameters and onViewCreated, and does nothing until it has both a view and parameters.
 * An image named by the parameters overrides what the arguments set for its view. The button
 * reports to the hosting activity.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.ecomm.R;
import com.samsung.ecomm.commons.ui.util.EcommPicasso;
import com.sec.android.milksdk.core.net.finance.model.SplashPageParameters;

/**
 * One page of the first-run tour: a top and a bottom graphic (cut off at the side and top by the
 * given sizes, flipped or mirrored as asked), up to four titles each with its icon, and a button
 * that ends the tour. An argument of Integer.MIN_VALUE leaves its view out. Page parameters from
 * the finance content replace the graphics with the images they name, shifted by their offsets.
 */
public class SplashPageFragment extends Fragment {

    /** The screen that shows the tour, told when the user ends it. */
    public interface OobeListener {
        /**
         * Called from the button's click on the main thread; a host activity that does not
         * implement this interface makes the tap do nothing.
         */
        void finishOobe();
    }

    public static final String ARG_IMAGE_RES = "image_res";
    public static final String ARG_FLIP_IMAGE = "flip_image";
    public static final String ARG_CUTOFF_SIDE = "cutoff_side";
    public static final String ARG_CUTOFF_TOP = "cutoff_top";
    public static final String ARG_SECONDARY_IMAGE_RES = "secondary_image_res";
    public static final String ARG_MIRRORED = "mirrored";
    public static final String ARG_SECONDARY_CUTOFF_SIDE = "secondary_cutoff_side";
    public static final String ARG_TITLE_RES = "title_res";
    public static final String ARG_TITLE2_RES = "title2_res";
    public static final String ARG_TITLE3_RES = "title3_res";
    public static final String ARG_TITLE4_RES = "title4_res";
    public static final String ARG_ICON1_RES = "icon1_res";
    public static final String ARG_ICON2_RES = "icon2_res";
    public static final String ARG_ICON3_RES = "icon3_res";
    public static final String ARG_ICON4_RES = "icon4_res";
    public static final String ARG_BUTTON_TEXT_RES = "button_text_res";

    /**
     * Used as the default of the resource-id lookups, so a missing key reads as absent and its
     * view is hidden. The cutoff lookups have no default and read 0 when missing.
     */
    private static final int NONE = Integer.MIN_VALUE;

    private SplashPageParameters mParameters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_page, container, false);
        // With no arguments, the empty Bundle hides every graphic and title and leaves every shift
        // at 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        ImageView top = view.findViewById(R.id.graphic_top);
        showImage(top, args.getInt(ARG_IMAGE_RES, NONE), args.getBoolean(ARG_FLIP_IMAGE));
        // Translations are in pixels. For example, cutoff_side 40 and cutoff_top 20 move the top
        // graphic 40 to the right and 20 up.
        top.setTranslationX(args.getInt(ARG_CUTOFF_SIDE));
        top.setTranslationY(-args.getInt(ARG_CUTOFF_TOP));

        ImageView bottom = view.findViewById(R.id.graphic_bottom);
        showImage(bottom, args.getInt(ARG_SECONDARY_IMAGE_RES, NONE), args.getBoolean(ARG_MIRRORED));
        // The bottom graphic moves the other way: secondary_cutoff_side 40 gives a translation of
        // -40, which is 40 to the left.
        bottom.setTranslationX(-args.getInt(ARG_SECONDARY_CUTOFF_SIDE));

        showTitle(view.findViewById(R.id.text1), args.getInt(ARG_TITLE_RES, NONE), args.getInt(ARG_ICON1_RES, NONE));
        showTitle(view.findViewById(R.id.text2), args.getInt(ARG_TITLE2_RES, NONE), args.getInt(ARG_ICON2_RES, NONE));
        showTitle(view.findViewById(R.id.text3), args.getInt(ARG_TITLE3_RES, NONE), args.getInt(ARG_ICON3_RES, NONE));
        showTitle(view.findViewById(R.id.text4), args.getInt(ARG_TITLE4_RES, NONE), args.getInt(ARG_ICON4_RES, NONE));

        TextView button = view.findViewById(R.id.oobe_button);
        // Passing NONE as the icon leaves the button's drawables as the layout has them. With no
        // text key the button is hidden, but its listener is still set.
        showTitle(button, args.getInt(ARG_BUTTON_TEXT_RES, NONE), NONE);
        button.setOnClickListener(v -> {
            // getActivity is null once the fragment is detached, and instanceof is then false, so
            // a late tap does nothing.
            if (getActivity() instanceof OobeListener) {
                ((OobeListener) getActivity()).finishOobe();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyParameters();
    }

    /** Shows the images the parameters name (now, or once the page has its views). */
    public void setPageParameters(SplashPageParameters parameters) {
        mParameters = parameters;
        applyParameters();
    }

    private void applyParameters() {
        View view = getView();
        if (view == null || mParameters == null) {
            return;
        }
        loadImage(view.findViewById(R.id.graphic_top), mParameters.topUrl, mParameters.topOffsetX, mParameters.topOffsetY);
        loadImage(view.findViewById(R.id.graphic_bottom), mParameters.bottomUrl, mParameters.bottomOffsetX,
                mParameters.bottomOffsetY);
    }

    private void loadImage(ImageView view, String url, Number offsetX, Number offsetY) {
        // A null url leaves this graphic as the arguments made it, while the other graphic may
        // still load.
        if (url == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Undoes any mirroring from showImage and replaces the cutoff shifts with the offsets; a
        // null offset becomes 0.
        view.setScaleX(1f);
        view.setTranslationX(offsetX == null ? 0 : offsetX.floatValue());
        view.setTranslationY(offsetY == null ? 0 : offsetY.floatValue());
        EcommPicasso.load2(view.getContext(), url).into(view);
    }

    private static void showImage(ImageView view, int imageRes, boolean flipped) {
        if (imageRes == NONE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(imageRes);
        // A scale of -1 mirrors the graphic horizontally about its center, which is what both the
        // flip and the mirrored arguments ask for.
        view.setScaleX(flipped ? -1f : 1f);
    }

    private static void showTitle(TextView view, int textRes, int iconRes) {
        if (textRes == NONE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(textRes);
        if (iconRes != NONE) {
            // Puts the icon on the start side: left in left-to-right layouts, right in
            // right-to-left ones. The zeros clear the other three sides.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }
}
