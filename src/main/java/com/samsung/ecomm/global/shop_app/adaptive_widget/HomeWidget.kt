/*
 * Renders a Glance home-screen widget whose layout is chosen from the widget's exact current size,
 * and whose labels and deep links come from stored widget preferences. provideGlance hands
 * composition to HomeWidgetThemeContent along with this instance. GlanceContent reads the state,
 * fills the label and link fields, picks a WidgetLayout by row count and aspect ratio, and calls
 * one size-specific wrapper. Each wrapper gets a WidgetDesignSpec from WidgetResolver, sets the
 * live size on it and passes it to a content composable. The clickable pieces share the link
 * fields and turn them into launch actions through openDeeplink.
 */
package com.samsung.ecomm.global.shop_app.adaptive_widget

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.action.mutableActionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.state.GlanceStateDefinition
import com.samsung.ecomm.R
import kotlin.math.abs
import unnamed.HomeWidgetGlanceState
import unnamed.HomeWidgetGlanceStateDefinition

class HomeWidget : GlanceAppWidget() {

    /**
     * With Exact mode, LocalSize.current in GlanceContent reports the widget's actual size rather
     * than one of a fixed set of sizes, so the layout choice below follows every resize.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * These are lateinit and are only assigned in GlanceContent, so reading one before
     * GlanceContent has run throws UninitializedPropertyAccessException.
     */
    lateinit var searchText: String
    lateinit var ordersText: String
    lateinit var offersText: String

    /**
     * Built-in deep links, each replaced in GlanceContent by the matching stored preference when
     * one is present.
     */
    var homeLink: String = "samsungestore://opendynamicpagefromwidget#page=home"
    var offersLink: String = "samsungestore://opendynamicpagefromwidget#page=offers"
    var searchLink: String = "samsungestore://opendynamicpagefromwidget#page=search"
    var ordersLink: String = "samsungestore://openmypagetabfromwidget#id=orders"

    /**
     * A new definition object is returned on every access.
     */
    override val stateDefinition: GlanceStateDefinition<*>
        get() = HomeWidgetGlanceStateDefinition()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { HomeWidgetThemeContent(this@HomeWidget).invoke() }
    }

    @Composable
    fun GlanceContent(context: Context, state: HomeWidgetGlanceState) {
        val widgetSettings = state.preferences

        val currentSize = LocalSize.current
        val heightValue = currentSize.height.value
        val widthValue = currentSize.width.value

        // Clamps the height to at least 1 so the ratio never divides by zero; a reported height of
        // 0 gives a ratio equal to the width value.
        val safeHeight = if (heightValue < 1f) 1f else heightValue
        val aspectRatio = widthValue / safeHeight

        // True below 150dp of height, and in that case only the single-row layouts are kept;
        // otherwise only two-row layouts are candidates.
        val shouldBeHeightTwoRows = currentSize.height < 150.dp

        // minBy below throws NoSuchElementException if this list is empty, so WidgetLayout needs
        // at least one entry with rows 1 and one with rows 2.
        val availableLayouts = WidgetLayout.entries.filter { layout ->
            if (shouldBeHeightTwoRows) layout.rows == 1 else layout.rows == 2
        }

        // Pick the layout whose ideal aspect ratio is closest to the current one
        var matchedLayout = availableLayouts.minBy { abs(aspectRatio - it.idealRatio) }

        // Overrides the ratio match. A 180x100dp widget is forced to Layout2x1 whatever its ratio,
        // while 250x110dp keeps the closest single-row match for ratio 250/110 ≈ 2.27.
        if (shouldBeHeightTwoRows && currentSize.width <= 200.dp) {
            matchedLayout = WidgetLayout.Layout2x1
        } else if (matchedLayout == WidgetLayout.Layout2x2 && currentSize.width >= 230.dp) {
            // A two-row widget matched to Layout2x2 but at least 230dp wide, for example
            // 240x180dp, is promoted to the wide two-row layout.
            matchedLayout = WidgetLayout.Layout4x2
        }

        // Each label falls back to a string resource when the preference key is absent or holds
        // null.
        searchText = widgetSettings.getString(
            "search_text",
            null
        ) ?: context.getString(R.string.search_samsung)

        ordersText = widgetSettings.getString(
            "trackmyorder_text",
            null
        ) ?: context.getString(R.string.track_my_order)

        offersText = widgetSettings.getString(
            "offer_text",
            null
        ) ?: context.getString(R.string.offers)

        // Each link falls back to the field's current value. After an earlier assignment on this
        // instance, that can be a previously stored link rather than the built-in default.
        homeLink = widgetSettings.getString(
            "home",
            null
        ) ?: homeLink

        offersLink = widgetSettings.getString(
            "offers",
            null
        ) ?: offersLink

        searchLink = widgetSettings.getString(
            "search",
            null
        ) ?: searchLink

        ordersLink = widgetSettings.getString(
            "orders",
            null
        ) ?: ordersLink


        // Layout3x2 and Layout4x2 share LargeWidget, and Layout3x1 and Layout4x1 share
        // SmallWideWidget, so each pair is drawn from the same design spec.
        when (matchedLayout) {
            WidgetLayout.Layout2x2 -> SquarishWidget(context, currentSize)
            WidgetLayout.Layout2x1 -> SmallWidget(context, currentSize)
            WidgetLayout.Layout3x1 -> SmallWideWidget(context, currentSize)
            WidgetLayout.Layout3x2 -> LargeWidget(context, currentSize)
            WidgetLayout.Layout4x2 -> LargeWidget(context, currentSize)
            WidgetLayout.Layout4x1 -> SmallWideWidget(context, currentSize)
            WidgetLayout.Layout4x0 -> ErrorWidget(currentSize)
        }
    }

    @Composable
    fun SquarishWidget(context: Context, currentWidgetSize: DpSize) {
        val layoutDesignSpec = WidgetResolver.getDesignSpec(context, WidgetLayout.Layout2x2)
        // The spec receives the live size before it is handed to the content, and the column
        // height is read back from the spec after that assignment.
        layoutDesignSpec.currentWidgetSize = currentWidgetSize
        Column(
            modifier = GlanceModifier
                .width(currentWidgetSize.width)
                .height(layoutDesignSpec.currentWidgetSize.height)
                .background(ImageProvider(R.drawable.home_widget_background_rounded_rectangle)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SquarishWidgetContent(designSpec = layoutDesignSpec)
        }
    }

    @Composable
    fun LargeWidget(context: Context, currentWidgetSize: DpSize) {
        val layoutDesignSpec = WidgetResolver.getDesignSpec(context, WidgetLayout.Layout3x2)
        // Both large layouts use the Layout3x2 spec; only the live size distinguishes them.
        layoutDesignSpec.currentWidgetSize = currentWidgetSize
        Column(
            modifier = GlanceModifier
                .width(currentWidgetSize.width)
                .height(layoutDesignSpec.currentWidgetSize.height)
                .background(ImageProvider(R.drawable.home_widget_background_rounded_rectangle)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LargeWidgetContent(designSpec = layoutDesignSpec)
        }
    }

    @Composable
    fun SmallWidget(context: Context, currentWidgetSize: DpSize) {
        // The small layouts use the rounded background drawable instead of the rounded-rectangle
        // one used by the two-row layouts.
        val layoutDesignSpec = WidgetResolver.getDesignSpec(context, WidgetLayout.Layout2x1)
        layoutDesignSpec.currentWidgetSize = currentWidgetSize
        Column(
            modifier = GlanceModifier
                .width(currentWidgetSize.width)
                .height(layoutDesignSpec.currentWidgetSize.height)
                .background(ImageProvider(R.drawable.home_widget_background_rounded)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SmallWidgetContent(designSpec = layoutDesignSpec)
        }
    }

    @Composable
    fun SmallWideWidget(context: Context, currentWidgetSize: DpSize) {
        // Both single-row wide layouts use the Layout3x1 spec, sized by the live widget size.
        val layoutDesignSpec = WidgetResolver.getDesignSpec(context, WidgetLayout.Layout3x1)
        layoutDesignSpec.currentWidgetSize = currentWidgetSize
        Column(
            modifier = GlanceModifier
                .width(currentWidgetSize.width)
                .height(layoutDesignSpec.currentWidgetSize.height)
                .background(ImageProvider(R.drawable.home_widget_background_rounded)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SmallWideWidgetContent(designSpec = layoutDesignSpec)
        }
    }

    @Composable
    fun ErrorWidget(currentWidgetSize: DpSize) {
        // Short widgets shrink the content to the available height, at least 1dp
        val targetHeight: Float =
            if (currentWidgetSize.height < 60.dp) {
                val paddingHeight = 8.dp
                val minReq = 1.dp
                // Subtracts 8dp of padding top and bottom. A 40dp widget gives 24dp, so
                // targetHeight is 24f; a 12dp widget gives -4dp, which is clamped to 1f. Heights
                // of 60dp or more always use 44f.
                val remainingHeight = currentWidgetSize.height - (paddingHeight * 2)
                (if (remainingHeight < minReq) minReq else remainingHeight).value
            } else {
                44.0f
            }
        // Unlike the other wrappers, this fills whatever space it is given instead of taking
        // explicit width and height.
        Box(
            modifier = GlanceModifier
                .background(ImageProvider(R.drawable.home_widget_background_rounded_rectangle))
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            ErrorContent(targetHeight)
        }
    }

    @Composable
    fun CenterLayout(
        size: DpSize,
        content: @Composable () -> Unit
    ) {
        // Fixes the box to the given size and centres the supplied content inside it.
        Box(
            modifier = GlanceModifier
                .width(size.width)
                .height(size.height),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }

    @Composable
    fun SearchBar(
        modifier: GlanceModifier,
        endIconSize: Dp,
        searchTextStartPadding: Dp,
        endIconEndPadding: Dp,
        searchTextEndPadding: Dp,
        spec: WidgetDesignSpec
    ) {
        // The Glance local context is what openDeeplink uses to resolve the target activity.
        val context = LocalContext.current

        // The whole bar opens searchLink; the padding and icon size arguments are passed through
        // to SearchBarContent in a different order from this function's parameters.
        Box(
            modifier = modifier
                .background(ImageProvider(R.drawable.home_widget_search_background))
                .clickable(
                    onClick = openDeeplink(
                        context,
                        searchLink
                    )
                )
                .cornerRadius(50.dp),
        ) {
            SearchBarContent(
                endIconSize,
                spec,
                searchTextStartPadding,
                endIconEndPadding,
                searchTextEndPadding
            )
        }
    }

    @Composable
    fun SearchIconRound(
        modifier: GlanceModifier,
        iconSize: Dp
    ) {
        val context = LocalContext.current

        // A corner radius of 999dp is larger than half of the box's side, so the shape comes out
        // fully round. The whole circle opens searchLink.
        Box(
            modifier = modifier
                .background(ImageProvider(R.drawable.home_widget_item_background_round))
                .cornerRadius(999.dp)
                .clickable(
                    onClick = openDeeplink(
                        context,
                        searchLink
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            SearchIconContent(iconSize)
        }
    }

    @Composable
    fun OffersIconRound(
        modifier: GlanceModifier,
        iconSize: Dp
    ) {
        val context = LocalContext.current

        // Same round shape as the search icon, but tapping opens offersLink.
        Box(
            modifier = modifier
                .background(ImageProvider(R.drawable.home_widget_item_background_round))
                .cornerRadius(999.dp)
                .clickable(
                    onClick = openDeeplink(
                        context,
                        offersLink
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            OffersIconContent(iconSize)
        }
    }

    @Composable
    fun OrdersIconRound(
        modifier: GlanceModifier,
        iconSize: Dp
    ) {
        val context = LocalContext.current

        // Same round shape, but tapping opens ordersLink.
        Box(
            modifier = modifier
                .background(ImageProvider(R.drawable.home_widget_item_background_round))
                .cornerRadius(999.dp)
                .clickable(
                    onClick = openDeeplink(
                        context,
                        ordersLink
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            OrdersIconContent(iconSize)
        }
    }

    @Composable
    fun AppIcon(
        modifier: GlanceModifier
    ) {
        val iconProvider = ImageProvider(R.drawable.samsung_shop_app_icon_android)
        val rippleColor = GlanceTheme.colors.background
        val context = LocalContext.current

        // Tapping the app icon opens homeLink. The default click ripple is replaced by the
        // transparent_background drawable, and the background uses the theme background colour.
        Image(
            provider = iconProvider,
            contentDescription = context.getString(R.string.app_name),
            modifier = modifier
                .background(rippleColor)
                .clickable(
                    onClick = openDeeplink(
                        context,
                        homeLink
                    ),
                    rippleOverride = R.drawable.transparent_background
                )
        )
    }

    companion object {
        // Builds an action that opens the deep link in the app's launcher activity
        @JvmStatic
        fun openDeeplink(
            context: Context,
            deepLink: String
        ): Action {

            // This fallback class name is kept when the context is not an Activity, when the
            // package has no launch intent with a component, or when the lookup throws.
            var targetActivityName = "com.samsung.ecomm.global.shop_app.MainActivity"

            try {
                // An Activity context targets its own class. Any other context targets the class
                // named in the package manager's launch intent for this package.
                if (context is Activity) {
                    targetActivityName = context.javaClass.name

                } else {
                    val launchIntent = context.packageManager
                        .getLaunchIntentForPackage(context.packageName)

                    if (launchIntent?.component?.className != null) {
                        targetActivityName = launchIntent.component!!.className
                    }
                }
            } catch (e: Exception) {
                // A failure here only logs; the intent is still built with whichever class name
                // was set before the exception.
                Log.e("HomeWidget.kt", "Error determining target activity ${e.message}")
            }

            // An explicit intent: the component pins the activity, the action names the launch
            // event, and the data carries the deep link parsed as a Uri.
            val mHomeWidgetIntent = Intent().apply {
                action = "es.antonborri.home_widget.action.LAUNCH"
                data = deepLink.toUri()
                component =
                    ComponentName(context, targetActivityName)
            }

            // The intent is started with an empty parameter set, so the deep link in the intent
            // data is the only value passed to the activity.
            return actionStartActivity(
                mHomeWidgetIntent,
                mutableActionParametersOf()
            )
        }
    }
}
