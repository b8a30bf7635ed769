/*
 * Shows a subtitle selection menu. init binds the view to a parent DI scope, inflates the layout
 * and gets a SubtitleMenuViewModel from the nearest ViewModelStoreOwner, using a factory given the
 * subtitle list. Adapter clicks and the close controls become UiEvents on that view model. Its
 * uiActionsFlow is collected on the lifecycle owner's scope, and both actions end in hide, which
 * only calls the dismiss callback. Card, divider and back-button styling come from
 * playerOption.actionButtonOption, with uikit colors and dimens as fallbacks.
 */
package com.zendevia.player.pager.optionmenu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.dpToPx
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.common.video.VideoSubtitle
import com.zendevia.common.widget.Shape
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.R
import com.zendevia.player.pager.databinding.FwPlayerPagerOptionMenuViewBinding
import com.zendevia.player.pager.optionmenu.subtitle.SubtitleMenuAdapter
import com.zendevia.player.pager.optionmenu.subtitle.SubtitleMenuViewModel
import com.zendevia.uikit.R as uikitR
import com.zendevia.viewoptions.PlayerOption
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OptionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewScopeComponent, SubtitleMenuAdapter.OnSubtitleItemClickListener {

    override val view: View = this
    /**
     * Replaced by a fresh scope on every init, so each init/destroy cycle works on its own scope.
     */
    override var scope: DiScope = getSubtitleMenuViewScope()

    // Resolved lazily from the current DI scope
    private val localeProvider: LocaleProvider by SynchronizedLazyImpl<LocaleProvider>({
        // The lookup runs on first access, so it reads whatever scope holds at that moment. A
        // missing binding throws instead of yielding null.
        val key = createKey("", LocaleProvider::class.java)
        scope.provideOrNull(key, ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + LocaleProvider::class.java)
    }, null)
    private val playerOption: PlayerOption by SynchronizedLazyImpl<PlayerOption>({
        val key = createKey("", PlayerOption::class.java)
        scope.provideOrNull(key, ParametersHolder())
            ?: throw IllegalStateException("No value found for type " + PlayerOption::class.java)
    }, null)
    /**
     * Built once on first use and kept across destroy/init cycles, so the locale and button
     * options it captures are those of the first setup.
     */
    private val adapter: SubtitleMenuAdapter by lazy {
        SubtitleMenuAdapter(localeProvider.locale, this, playerOption.actionButtonOption)
    }
    /**
     * Guards init and destroy so that repeated calls to either are no-ops.
     */
    private var isInitialized = false

    private var onDismissListener: (() -> Unit)? = null
    private var _binding: FwPlayerPagerOptionMenuViewBinding? = null
    /**
     * Throws if read outside an init..destroy window, because _binding is null there.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SubtitleMenuViewModel
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Releases the layout, owner and callback before unbinding DI, and clears the flag last so a
     * later init can run again.
     */
    fun destroy() {
        if (!isInitialized) return
        removeView(binding.root)
        _binding = null
        lifecycleOwner = null
        onDismissListener = null

        unbindDi()
        isInitialized = false
    }

    fun init(
        parentScopeId: String,
        lifecycleOwner: LifecycleOwner,
        videoSubtitles: List<VideoSubtitle>,
        onDismiss: (() -> Unit)? = null
    ) {
        // A second init without destroy is ignored, so its subtitles, owner and dismiss callback
        // are dropped.
        if (isInitialized) return
        this.lifecycleOwner = lifecycleOwner
        this.onDismissListener = onDismiss

        // A new scope is taken before bindDi, so the one unbound in destroy is not reused.
        scope = getSubtitleMenuViewScope()
        bindDi(parentScopeId)
        // Inflates and attaches to this view. This must come before setupView, which reads
        // binding.
        _binding = FwPlayerPagerOptionMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupView(videoSubtitles)
        isInitialized = true
    }

    fun hide() {
        onDismissListener?.invoke()
    }

    override fun onSubtitleOff() {
        viewModel.onUiEvent(SubtitleMenuViewModel.UiEvent.OnSubtitleOff)
    }

    override fun onLanguageSelected(language: String) {
        viewModel.onUiEvent(SubtitleMenuViewModel.UiEvent.OnLanguageSelected(language))
    }

    private fun setupView(videoSubtitles: List<VideoSubtitle>) {
        binding.container.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                context.getColor(uikitR.color.fw__overlay_start),
                context.getColor(uikitR.color.fw__overlay_end)
            )
        )
        // The subtitle list reaches the view model only through this parameter to the factory.
        val parametersHolder = ParametersHolder(listOf(DiParameter(videoSubtitles)))
        val key = createKey("", SubtitleMenuViewModel::class.java)
        val factory = summonFactory(key, parametersHolder) as ViewModelProvider.Factory
        val owner = view.findNearestViewModelStoreOwner()
            ?: throw IllegalArgumentException("Cannot find ViewModelStoreOwner")
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The store key is derived from the scope id, so each scope gets its own view model
        // instance, and the same id returns the stored one.
        val viewModelKey = key.getViewModelKey(scope.scopeId)
        viewModel = ViewModelProvider(owner.viewModelStore, factory, creationExtras)
            .get(viewModelKey, SubtitleMenuViewModel::class.java)
        binding.menuRecyclerView.adapter = adapter
        // The collector starts before the items are built, so actions emitted from then on are
        // handled.
        observeUiActionFlow()
        val selectionItems = viewModel.buildSelectionItems()
        adapter.setData(selectionItems)
        // The item count picks the styling: more than one item adds dividers and uses the fixed
        // radius on the card.
        recyclerViewDecorator(selectionItems.size)
        menuCardBackground(selectionItems.size)
        cancelButtonStyle()

        binding.btnBack.setOnClickListener {
            viewModel.onUiEvent(SubtitleMenuViewModel.UiEvent.OnClose)
        }
        // A tap on the root, outside the card and button handlers, also closes the menu.
        binding.root.setOnClickListener {
            viewModel.onUiEvent(SubtitleMenuViewModel.UiEvent.OnClose)
        }
    }

    private fun observeUiActionFlow() {
        // Without an owner nothing is collected, so Close actions never reach hide.
        val lifecycleOwner = lifecycleOwner ?: return
        lifecycleOwner.lifecycleScope.launch {
            viewModel.uiActionsFlow.collect { action ->
                when (action) {
                    is SubtitleMenuViewModel.UiAction.Close -> {
                        hide()
                    }
                    is SubtitleMenuViewModel.UiAction.UpdateAndClose -> {
                        // Rebinds every row to show the new selection. A separate launch then
                        // waits DURATION_UPDATE_AND_CLOSE_SUBTITLE before hiding, so the outer
                        // collection is not held up by the delay.
                        adapter.notifyDataSetChanged()
                        lifecycleOwner.lifecycleScope.launch {
                            delay(DURATION_UPDATE_AND_CLOSE_SUBTITLE)
                            hide()
                        }
                    }
                }
            }
        }
    }

    private fun recyclerViewDecorator(itemSize: Int) {
        // A single item gets no divider at all.
        if (itemSize > 1) {
            val decoration = OptionMenuDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerColor = playerOption.actionButtonOption?.actionButton?.dividingLineColor

            val dividerDrawable = if (dividerColor != null) {
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(dividerColor)
                    // The height is 1dp. The width is the MATCH_PARENT constant, but onDraw sets
                    // explicit bounds, so only the height matters there.
                    setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1f.dpToPx(context))
                }
            } else {
                // If this yields null, the decoration keeps the default divider that
                // DividerItemDecoration loaded itself.
                context.getDrawable(R.drawable.fw_player_pager_recycler_view_divider)
            }

            dividerDrawable?.let { decoration.setDrawable(it) }
            binding.menuRecyclerView.addItemDecoration(decoration)
        }
    }

    private fun menuCardBackground(itemSize: Int) {
        val menuButtonBackGroundColor = playerOption
            .actionButtonOption
            ?.actionButton
            ?.backgroundColor ?: context.getColor(uikitR.color.fw__gray)

        val menuButtonShape = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(menuButtonBackGroundColor)
            // With several items, the card always uses the fixed radius. With one item, the card
            // follows the configured shape: SHAPE_OVAL gives a pill, and anything else, including
            // null, gives the radius.
            if (itemSize > 1) {
                setCornerSize(resources.getDimension(R.dimen.fw_player_pager__option_menu_button_radius))
            } else {
                val shapeConfig = playerOption.actionButtonOption?.actionButton?.shape
                if (shapeConfig == Shape.SHAPE_OVAL) {
                    setCornerSize(ShapeAppearanceModel.PILL)
                } else {
                    setCornerSize(resources.getDimension(R.dimen.fw_player_pager__option_menu_button_radius))
                }
            }
        }
        binding.menuCard.background = menuButtonShape
    }

    private fun cancelButtonStyle() {
        val backgroundColor = playerOption.actionButtonOption?.cancelButton?.backgroundColor
        val config = playerOption.actionButtonOption?.cancelButton?.shape
        val textColor = playerOption.actionButtonOption?.cancelButton?.textColor

        val shapeDrawable = MaterialShapeDrawable().apply {
            fillColor = ColorStateList.valueOf(backgroundColor ?: context.getColor(uikitR.color.fw__gray))

            // Same rule as the single-item card: a pill only for SHAPE_OVAL, otherwise the radius
            // dimen.
            if (config == Shape.SHAPE_OVAL) {
                setCornerSize(ShapeAppearanceModel.PILL)
            } else {
                setCornerSize(resources.getDimension(R.dimen.fw_player_pager__option_menu_button_radius))
            }
        }
        binding.btnBack.background = shapeDrawable
        // With no configured color, the layout's text color stays.
        textColor?.let { binding.btnBack.setTextColor(it) }
    }

    /**
     * Draws the drawable with a fixed 1dp height instead of its intrinsic height, and skips the
     * item at the last adapter position.
     */
    class OptionMenuDividerItemDecoration(context: Context, orientation: Int) :
        DividerItemDecoration(context, orientation) {

        private val dividerHeight = 1f.dpToPx(context)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            // With no adapter attached, nothing is drawn.
            val adapterItemCount = parent.adapter?.itemCount ?: return

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)

                // For example, with 3 items only positions 0 and 1 get a divider below them, so
                // none appears under the last row.
                if (position < adapterItemCount - 1) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider starts right below the child's bottom margin and spans the
                    // padded width.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + dividerHeight

                    drawable?.setBounds(left, top, right, bottom)
                    drawable?.draw(c)
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds between an UpdateAndClose action and hide.
         */
        private const val DURATION_UPDATE_AND_CLOSE_SUBTITLE = 300L
    }
}
