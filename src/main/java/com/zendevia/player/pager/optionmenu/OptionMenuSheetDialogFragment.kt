/*
 * Shows a translucent options sheet for one video or livestream, either as a main menu with a
 * share entry or as a subtitle or live-caption picker, chosen by the screen-type argument.
 * newInstance packs every input into the arguments bundle, and onViewCreated unpacks it, builds
 * the view model through the DI factory, and starts two collectors. Each UI state recomputes
 * visibilities, rebuilds the item list and hands it back to the view model as an event. UI actions
 * fill the adapter, restyle the cards, open URLs or dismiss. A global layout listener sets
 * landscape or portrait widths from the root's aspect ratio, and the binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.zendevia.player.pager.optionmenu

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.PlayerMode
import com.zendevia.common.dpToPx
import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.openUrl
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.common.widget.Shape
import com.zendevia.di.android.ScopeAwareDialogFragment
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.di.functions.lazyInject
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.player.pager.R
import com.zendevia.player.pager.databinding.FwPlayerPagerFragmentOptionMenuSheetBinding
import com.zendevia.player.pager.optionmenu.internal.MoreOptionsType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuScreenType
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSelectionItem
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel
import com.zendevia.player.pager.optionmenu.internal.OptionMenuSheetViewModel.UiEvent
import com.zendevia.utility.setOnSingleClick
import com.zendevia.viewoptions.PlayerOption
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zendevia.player.common.R as PlayerCommonR
import com.zendevia.uikit.R as UikitR

/**
 * Also the adapter's click listener: every adapter callback below is forwarded to the view model
 * as a UiEvent, and no view state is changed directly here.
 */
internal class OptionMenuSheetDialogFragment :
    ScopeAwareDialogFragment(),
    OptionMenuAdapter.OnMoreOptionItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null accessor throws if used
     * outside that window.
     */
    private var _binding: FwPlayerPagerFragmentOptionMenuSheetBinding? = null
    private val binding: FwPlayerPagerFragmentOptionMenuSheetBinding
        get() = _binding!!
    /**
     * Null until the first measured layout, so the first aspect-ratio check always counts as a
     * change and applies widths.
     */
    private var isLandscape: Boolean? = null

    /**
     * Read from the arguments in onViewCreated and acted on in every onResume.
     */
    private var requestAccessibilityFocus = false

    override val scope: DiScope = shareDialogFragmentScope

    private lateinit var viewModel: OptionMenuSheetViewModel

    private val localeProvider: LocaleProvider by lazyInject()
    private val playerOption: PlayerOption by lazyInject()
    private val subtitleHelper: SubtitleHelper by lazyInject()
    /**
     * Built on first access, which is when onViewCreated attaches it, so the injected locale and
     * button options are read once per fragment instance.
     */
    internal val adapter: OptionMenuAdapter by lazy {
        OptionMenuAdapter(
            locale = localeProvider.locale,
            onMoreOptionItemClickListener = this,
            actionButtonOption = playerOption.actionButtonOption
        )
    }
    private val moreOptionsViewHelper: MoreOptionsViewHelper by lazyInject()
    private val imageLoader: ImageLoader by lazyInject()

    /**
     * Throws IllegalStateException when the argument is absent and IllegalArgumentException from
     * valueOf when the stored name matches no constant; newInstance stores type.name so the two
     * round-trip.
     */
    internal val screenType: OptionMenuScreenType by lazy {
        val argMenuType = arguments?.getString(MENU_SCREEN_TYPE)
        if (argMenuType != null) {
            OptionMenuScreenType.valueOf(argMenuType)
        } else {
            error("Cannot proceed without screen type!")
        }
    }

    /**
     * Held in a field so the same instance can be removed in reAddGlobalLayout,
     * onFragmentAspectRatioChanged and onDestroyView.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkAndUpdateOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's own layout params come from the dialog window
        // rather than a container.
        _binding = FwPlayerPagerFragmentOptionMenuSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the full-screen root out of accessibility traversal so only its children are
        // announced.
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Paired with the false call in onDestroyView, so the helper sees the sheet as visible for
        // the life of the view.
        moreOptionsViewHelper.onMoreOptionsVisibilityChanged(isVisible = true)

        // API 33 and later use the typed getSerializable overload; older versions fall back to the
        // deprecated untyped one, and both return null for a missing key.
        val feedElementArg: Serializable? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(FEED_ELEMENT_ARG, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(FEED_ELEMENT_ARG)
            }
        }
        // A missing value fails with IllegalStateException; a value of the wrong type fails the
        // cast with ClassCastException.
        val feedElement: FeedElement =
            (feedElementArg ?: error("Cannot proceed without feed element!")) as FeedElement

        // The value was stored with putSerializable as a boxed Boolean, which getBoolean reads
        // back; it yields false when the key is absent.
        requestAccessibilityFocus = arguments?.getBoolean(REQUEST_ACCESSIBILITY_FOCUS_ARG)
            ?: false

        val playerModeArg: Serializable? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(PLAYER_MODE_ARG, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(PLAYER_MODE_ARG)
            }
        }
        val playerMode: PlayerMode =
            (playerModeArg ?: error("Cannot proceed without player mode!")) as PlayerMode

        // Fit mode gets a background clipped to its outline; every other mode gets the full-bleed
        // background and is stretched to full screen.
        if (playerMode == PlayerMode.FIT_MODE) {
            binding.container.setBackgroundResource(UikitR.drawable.fw__bg_player_share_sheet_fit_mode)
            binding.container.clipToOutline = true
        } else {
            binding.container.setBackgroundResource(UikitR.drawable.fw__bg_player_share_sheet_fullbleed)
            binding.container.makeFullScreen()
        }

        // The feed element and the branding logo URL are passed as DI parameters in this order for
        // the view model factory.
        val brandingLogoUrl = getString(PlayerCommonR.string.fw_player_common__firework_branding_logo_url)
        val parametersHolder = ParametersHolder(
            listOf(DiParameter(feedElement), DiParameter(brandingLogoUrl))
        )
        val key = createKey("", OptionMenuSheetViewModel::class.java)
        val factory = summonFactory(key, parametersHolder) as ViewModelProvider.Factory
        // The instance is stored in this fragment's viewModelStore under a key derived from
        // scope.scopeId, so the same instance is returned while that store lives.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[
            key.getViewModelKey(scope.scopeId),
            OptionMenuSheetViewModel::class.java
        ]
        // The adapter is attached before the collectors start, so the first MenuSelection action
        // always has a RecyclerView to fill.
        binding.menuRecyclerView.adapter = adapter
        observeUiActionFlow()
        observeUiStateFlow(feedElement)

        binding.ivPoweredBy.setOnSingleClick {
            viewModel.onUiEvent(UiEvent.OnBrandingLogoClicked)
        }
        binding.btnBack.setOnSingleClick {
            viewModel.onUiEvent(UiEvent.OnBackButtonClicked)
        }
        // Only taps not consumed by a clickable child reach the root, so this fires for the empty
        // area around the cards.
        binding.root.setOnSingleClick {
            viewModel.onUiEvent(UiEvent.OnEmptyAreaClicked)
        }
        // The listener covers later layouts; the direct check covers a root that already has a
        // non-zero size.
        reAddGlobalLayout()
        checkAndUpdateOrientation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The listener removes itself after the first orientation change, so a configuration
        // change registers it again to catch the new aspect ratio.
        reAddGlobalLayout()
    }

    override fun onResume() {
        super.onResume()
        if (requestAccessibilityFocus) {
            // Runs on every resume, not just the first, so focus moves back to the caption after
            // returning to the screen.
            binding.tvCaption.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared; checkAndUpdateOrientation also
        // tolerates a null binding if a layout still fires.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        _binding = null
        moreOptionsViewHelper.onMoreOptionsVisibilityChanged(isVisible = false)
        super.onDestroyView()
    }

    /**
     * Adapter callbacks: live caption toggles, share taps, subtitle off and language picks each
     * become one UiEvent.
     */
    override fun onLiveCaptionOptionChanged(isVisible: Boolean) {
        viewModel.onUiEvent(UiEvent.OnLiveCaptionOptionChanged(isVisible))
    }

    override fun onShareItemClick() {
        viewModel.onUiEvent(UiEvent.OnShareButtonClicked)
    }

    override fun onSubtitleOff() {
        viewModel.onUiEvent(UiEvent.OnSubtitleVisibilityChanged(isVisible = false))
    }

    override fun onSubtitleChangeLanguage(language: String) {
        viewModel.onUiEvent(UiEvent.OnSubtitleLanguageChanged(language = language))
    }

    /**
     * Collected in the view lifecycle scope, so collection stops when the view is destroyed and
     * restarts with the next view.
     */
    private fun observeUiActionFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiActionsFlow.collect { uiAction ->
                when (uiAction) {
                    is OptionMenuSheetViewModel.UiAction.Close -> dismiss()
                    is OptionMenuSheetViewModel.UiAction.OpenUrl -> {
                        requireActivity().openUrl(uiAction.shareUrl)
                    }

                    is OptionMenuSheetViewModel.UiAction.MenuSelection -> {
                        // The item list and screen type go to the adapter, and then the divider,
                        // card shape and cancel button are styled from the same item count.
                        adapter.setData(uiAction.items, screenType)

                        recyclerViewDecorator(uiAction.items.size)
                        menuCardBackground(uiAction.items.size)
                        cancelButtonStyle()
                    }

                    is OptionMenuSheetViewModel.UiAction.UpdateSubtitleAndClose -> {
                        // Redraws the list with the new selection, then waits
                        // DURATION_UPDATE_AND_CLOSE_SUBTITLE (300 ms) before dismissing, so the
                        // updated list is on screen for that time.
                        adapter.notifyDataSetChanged()
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(DURATION_UPDATE_AND_CLOSE_SUBTITLE)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each emitted state recomputes every visibility from scratch and rebuilds the item list, so
     * repeated or identical states give the same result.
     */
    private fun observeUiStateFlow(feedElement: FeedElement) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStatesFlow.collect { uiState: OptionMenuSheetViewModel.UiState ->
                binding.tvCaption.text = uiState.caption
                // The caption only appears on the MENUS screen, even when the state marks it
                // visible.
                binding.tvCaption.visibility =
                    if (
                        uiState.isCaptionVisible &&
                        screenType == OptionMenuScreenType.MENUS
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Since && binds tighter than ||, the container shows on MENUS when share is
                // visible, or on SUBTITLE_DETAILS when the subtitle button is visible.
                binding.moreOptionsContainer.isVisible =
                    (
                        uiState.isShareButtonVisible && screenType ==
                            OptionMenuScreenType.MENUS
                        ) ||
                    uiState.isSubtitleButtonVisible &&
                    screenType == OptionMenuScreenType.SUBTITLE_DETAILS

                binding.ivPoweredBy.visibility =
                    if (
                        uiState.isPoweredByVisible &&
                        screenType == OptionMenuScreenType.MENUS
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Sends the rebuilt items back to the view model on every state emission.
                buildOptionMenu(uiState, feedElement)

                // On SUBTITLE_DETAILS the logo stays hidden even when the state allows it; on
                // MENUS showLogo then chooses between the plain and badged views.
                if (uiState.isLogoVisible) {
                    binding.imgLogo.visibility =
                        if (screenType != OptionMenuScreenType.MENUS) View.GONE else View.VISIBLE
                    if (screenType == OptionMenuScreenType.MENUS) {
                        showLogo(uiState.logoUrl)
                    }
                } else {
                    binding.imgLogo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Adds a divider only for more than one item; for example, a single share entry gets none,
     * while three languages plus OFF get dividers drawn by OptionMenuDividerItemDecoration.
     */
    internal fun recyclerViewDecorator(menusSize: Int) {
        if (menusSize > 1) {
            val divider = OptionMenuDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val colorDrawable =
                playerOption.actionButtonOption?.actionButton?.dividingLineColor

            // A configured dividing-line colour becomes a 1dp rectangle; otherwise the pager's
            // divider resource is used.
            val drawable = if (colorDrawable != null) {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(colorDrawable)
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1.0f.dpToPx(requireContext()))
                }
            } else {
                requireContext().getDrawable(R.drawable.fw_player_pager_recycler_view_divider)
            }
            // When neither drawable is available, the decoration keeps the drawable
            // DividerItemDecoration took from the theme.
            drawable?.let { divider.setDrawable(it) }

            binding.menuRecyclerView.addItemDecoration(divider)
        }
    }

    /**
     * The live-badge flag is read from the arguments on each call; exactly one of imgLogo and
     * imgLogoWithBadge is made visible and only that one is loaded.
     */
    internal fun showLogo(feedElementLogoUrl: String?) {
        val isLiveBadgeEnable = arguments?.getBoolean(SHOW_LIVE_BADGE, false) ?: false

        binding.imgLogo.visibility = if (isLiveBadgeEnable) View.GONE else View.VISIBLE
        binding.imgLogoWithBadge.visibility =
            if (isLiveBadgeEnable) View.VISIBLE else View.GONE

        if (isLiveBadgeEnable) {
            binding.imgLogoWithBadge.bind(
                imageLoader = imageLoader,
                imageUrl = feedElementLogoUrl
            )
        } else {
            showLogoImage(feedElementLogoUrl = feedElementLogoUrl)
        }
    }

    /**
     * Loads the logo into imgLogo with a circular crop; a null URL is passed on through orEmpty
     * rather than skipped.
     */
    private fun showLogoImage(feedElementLogoUrl: String?) {
        val optionsBuilder = ImageLoaderConfig.Builder()
            .imageViewShape(ImageViewShape.Circular(true))

        imageLoader.load(
            imageUrl = feedElementLogoUrl.orEmpty(),
            imageView = binding.imgLogo,
            imageLoaderConfig = optionsBuilder.build()
        )
    }

    /**
     * Styles the back button from the cancel-button options: the fill falls back to the uikit
     * gray, SHAPE_OVAL gives pill corners and any other shape the fixed dimension radius.
     */
    internal fun cancelButtonStyle() {
        val backgroundColor =
            playerOption.actionButtonOption?.cancelButton?.backgroundColor
        val shapeType =
            playerOption.actionButtonOption?.cancelButton?.shape
        val textColor =
            playerOption.actionButtonOption?.cancelButton?.textColor

        val shapeDrawable = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(
                backgroundColor
                    ?: requireContext().getColor(UikitR.color.fw__gray)
            )
        }

        if (shapeType == Shape.SHAPE_OVAL) {
            shapeDrawable.setCornerSize(ShapeAppearanceModel.PILL)
        } else {
            shapeDrawable.setCornerSize(
                resources.getDimension(R.dimen.fw_player_pager__option_menu_button_radius)
            )
        }
        binding.btnBack.background = shapeDrawable

        // The text colour is only replaced when one is configured, so otherwise the layout's
        // colour stays.
        textColor?.let { binding.btnBack.setTextColor(textColor) }
    }

    /**
     * Fills the menu card with the action-button colour or the gray fallback. Corner shape follows
     * the option only for zero or one item: size 1 with SHAPE_OVAL gives a pill, but size 3 with
     * SHAPE_OVAL still gets the fixed radius.
     */
    internal fun menuCardBackground(size: Int) {
        val optionMenusColor = playerOption.actionButtonOption?.actionButton?.backgroundColor
            ?: requireContext().getColor(UikitR.color.fw__gray)

        val shapeDrawable = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(optionMenusColor)
        }

        if (size <= 1) {
            if (playerOption.actionButtonOption?.actionButton?.shape == Shape.SHAPE_OVAL) {
                shapeDrawable.setCornerSize(ShapeAppearanceModel.PILL)
            } else {
                shapeDrawable.setCornerSize(
                    resources.getDimension(
                        R.dimen.fw_player_pager__option_menu_button_radius
                    )
                )
            }
        } else {
            shapeDrawable.setCornerSize(
                resources.getDimension(
                    R.dimen.fw_player_pager__option_menu_button_radius
                )
            )
        }
        binding.menuCard.background = shapeDrawable
    }

    /**
     * Builds the list for the current screen: MENUS gets an optional SHARE item, and
     * SUBTITLE_DETAILS gets either a single live-caption item or one LANGUAGE item per subtitle
     * followed by OFF.
     */
    internal fun buildOptionMenu(
        uiState: OptionMenuSheetViewModel.UiState,
        feedElement: FeedElement,
    ) {
        val menuItems = mutableListOf<OptionMenuSelectionItem>()
        val subtitleMenuItems = mutableListOf<OptionMenuSelectionItem>()
        if (uiState.isShareButtonVisible && screenType == OptionMenuScreenType.MENUS) {
            menuItems.add(
                OptionMenuSelectionItem(
                    type = MoreOptionsType.SHARE
                )
            )
        }

        if (screenType == OptionMenuScreenType.SUBTITLE_DETAILS) {
            if (uiState.isLiveCaption) {
                subtitleMenuItems.add(
                    OptionMenuSelectionItem(
                        type = MoreOptionsType.LIVE_CAPTION_OPTION
                    )
                )
            } else {
                // Only Video and Livestream carry subtitles; any other feed element throws here.
                val videoSubtitles: List<VideoSubtitle> = when (feedElement) {
                    is Video -> feedElement.videoSubtitles
                    is Livestream -> feedElement.videoSubtitles
                    else -> throw NoWhenBranchMatchedException()
                }

                val selectedLanguage = subtitleHelper.getSelectedLanguage()
                val isSubtitleOn = subtitleHelper.isSubtitleOn()
                val isSubtitleOff = subtitleHelper.isSubtitleOff()
                // Only the part before the first hyphen is compared, lowercased: "en-GB" gives
                // "en".
                val selectedLanguagePrefix = selectedLanguage?.substringBefore("-")?.lowercase()

                var isAnySubtitleSelected = false
                var languagePrefixMatchIndex: Int? = null

                // An exact locale match is marked selected, and several subtitles with the same
                // locale all get marked. The first other subtitle whose prefix matches the
                // selected language is remembered as a fallback; neither happens while subtitles
                // are off.
                videoSubtitles.forEachIndexed { index, subtitle ->
                    val isSelected = isSubtitleOn && subtitle.locale == selectedLanguage
                    if (!isAnySubtitleSelected) {
                        isAnySubtitleSelected = isSelected
                    }
                    if (languagePrefixMatchIndex == null && isSubtitleOn && !isSelected) {
                        val locale = subtitle.locale.substringBefore("-").lowercase()
                        if (selectedLanguagePrefix == locale) {
                            languagePrefixMatchIndex = index
                        }
                    }

                    subtitleMenuItems.add(
                        OptionMenuSelectionItem(
                            type = MoreOptionsType.LANGUAGE,
                            language = subtitle.locale,
                            isSelected = isSelected
                        )
                    )
                }

                // Fallback when subtitles are on but nothing matched exactly. With "en-GB"
                // selected and ["fr", "en-US"], en-US is picked by prefix; with "de" selected and
                // ["fr", "en"], the first item fr is picked.
                if (isSubtitleOn && !isAnySubtitleSelected && languagePrefixMatchIndex != null) {
                    // The !! is needed because a var captured by the loop lambda cannot be smart
                    // cast.
                    subtitleMenuItems[languagePrefixMatchIndex!!].isSelected = true
                } else if (isSubtitleOn && subtitleMenuItems.isNotEmpty() && !isAnySubtitleSelected && languagePrefixMatchIndex == null) {
                    subtitleMenuItems.first().isSelected = true
                }

                // OFF always comes last, and its selection comes from the helper's separate off
                // flag rather than from the loop.
                subtitleMenuItems.add(
                    OptionMenuSelectionItem(
                        type = MoreOptionsType.OFF,
                        isSelected = isSubtitleOff
                    )
                )
            }
        }

        // The list is not given to the adapter here; it goes to the view model as an event for the
        // current screen type.
        if (screenType == OptionMenuScreenType.MENUS) {
            viewModel.onUiEvent(UiEvent.OnOptionMenuClicked(menuItems))
        } else if (screenType == OptionMenuScreenType.SUBTITLE_DETAILS) {
            viewModel.onUiEvent(UiEvent.OnSubtitleMenuClicked(subtitleMenuItems))
        }
    }

    /**
     * Removing first keeps the listener registered at most once, however often this is called.
     */
    private fun reAddGlobalLayout() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Uses the nullable binding because the listener can fire when no view exists, and it skips
     * the check until both sides are non-zero.
     */
    private fun checkAndUpdateOrientation() {
        val root = _binding?.root
        val width = root?.width ?: 0
        val height = root?.height ?: 0
        if (width > 0 && height > 0) {
            val aspectRatio = width.toFloat() / height
            onFragmentAspectRatioChanged(aspectRatio)
        }
    }

    /**
     * Ratios above 1 count as landscape: 1920×1080 gives 1.78 and landscape, while a square 1.0
     * counts as portrait. After a change the listener removes itself until onConfigurationChanged
     * re-adds it.
     */
    fun onFragmentAspectRatioChanged(aspectRatio: Float) {
        val isLandscape = aspectRatio > 1f
        if (isLandscape != this.isLandscape) {
            this.isLandscape = isLandscape
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            adjustLayoutWidths(isLandscape)
        }
    }

    /**
     * Sets percent widths of the parent: landscape gives 40% for the options container and back
     * button and 20% for the powered-by logo, while portrait doubles each.
     */
    private fun adjustLayoutWidths(isLandscape: Boolean) {
        val moreLayoutParams = binding.moreOptionsContainer
            .layoutParams as ConstraintLayout.LayoutParams
        val backLayoutParams = binding.btnBack
            .layoutParams as ConstraintLayout.LayoutParams
        val poweredByLayoutParams = binding.ivPoweredBy
            .layoutParams as ConstraintLayout.LayoutParams

        if (isLandscape) {
            // Landscape
            moreLayoutParams.matchConstraintPercentWidth = 0.4f
            backLayoutParams.matchConstraintPercentWidth = 0.4f
            poweredByLayoutParams.matchConstraintPercentWidth = 0.2f
        } else {
            // Portrait
            moreLayoutParams.matchConstraintPercentWidth = 0.8f
            backLayoutParams.matchConstraintPercentWidth = 0.8f
            poweredByLayoutParams.matchConstraintPercentWidth = 0.4f
        }

        // Only the options container is forced into percent mode with a zero width and no ratio;
        // the other two views keep their other layout settings and only get new percentages.
        moreLayoutParams.width = 0
        moreLayoutParams.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
        moreLayoutParams.dimensionRatio = null

        // Assigning the params back triggers a new layout pass with the updated widths.
        binding.moreOptionsContainer.layoutParams = moreLayoutParams
        binding.btnBack.layoutParams = backLayoutParams
        binding.ivPoweredBy.layoutParams = poweredByLayoutParams
    }

    /**
     * Draws a 1dp divider under every visible item except the adapter's last one, spanning the
     * list's width inside its horizontal padding.
     */
    class OptionMenuDividerItemDecoration(
        context: Context,
        orientation: Int
    ) : DividerItemDecoration(context, orientation) {
        private val dividerHeight = 1f.dpToPx(context)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            // Without an adapter nothing is drawn.
            val adapterItemCount = parent.adapter?.itemCount ?: return

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)

                // Skip the last item
                if (position < adapterItemCount - 1) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    // The divider starts below the child's bottom margin and is dividerHeight
                    // pixels tall.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + dividerHeight

                    drawable?.setBounds(left, top, right, bottom)
                    drawable?.draw(c)
                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance and the readers above.
     */
    companion object {
        private const val DURATION_UPDATE_AND_CLOSE_SUBTITLE = 300L
        private const val FEED_ELEMENT_ARG = "feed_element_arg"
        private const val REQUEST_ACCESSIBILITY_FOCUS_ARG = "request_accessibility_focus_arg"
        private const val MENU_SCREEN_TYPE = "menu_screen_type"
        private const val PLAYER_MODE_ARG = "player_mode_arg"
        private const val SHOW_LIVE_BADGE = "show_live_badge"

        /**
         * Packs every input into the arguments bundle; the parent scope id is stored under a
         * literal key that this class never reads.
         */
        fun newInstance(
            parentScopeId: String,
            feedElement: FeedElement,
            playerMode: PlayerMode,
            requestAccessibilityFocus: Boolean = false,
            showLiveBadge: Boolean,
            type: OptionMenuScreenType = OptionMenuScreenType.MENUS,
        ) = OptionMenuSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
                putSerializable(FEED_ELEMENT_ARG, feedElement)
                putSerializable(PLAYER_MODE_ARG, playerMode)
                // Stored as a Serializable Boolean, which getBoolean in onViewCreated reads back
                // as the same value.
                putSerializable(REQUEST_ACCESSIBILITY_FOCUS_ARG, requestAccessibilityFocus)
                putBoolean(SHOW_LIVE_BADGE, showLiveBadge)
                // Stored by enum name and parsed back with valueOf in screenType.
                putString(MENU_SCREEN_TYPE, type.name)
            }
        }
    }
}
