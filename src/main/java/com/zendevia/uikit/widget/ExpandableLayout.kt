package com.zendevia.uikit.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zendevia.uikit.R
import kotlin.LazyThreadSafetyMode

/**
 * Vertical layout with a header inflated at index 0 and exactly one content child from XML that is
 * shown or hidden.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Expandable {
    private val iconView: ImageView
    /**
     * Overwritten in init from the fw__default_expanded attribute, which also defaults to true.
     */
    override var isExpanded: Boolean = true
        private set
    /**
     * Set once in onFinishInflate; expanding or collapsing before then fails because perform reads
     * it.
     */
    private lateinit var contentView: View
    private val listeners = mutableListOf<ExpandableLayoutChangeListener>()
    private var interceptor: Interceptor? = null
    /**
     * Only created the first time an animated change is requested.
     */
    private val transition: LayoutTransition by lazy(LazyThreadSafetyMode.NONE) { LayoutTransition() }

    fun interface ExpandableLayoutChangeListener {

        /**
         * Notifies that the expansion state is changed.
         *
         * @param isExpanded Whether the ExpandableLayout is expanded or collapsed
         */
        fun onExpansionStateChanged(isExpanded: Boolean)
    }

    fun interface Interceptor {

        /**
         * Writes code to expand/collapse the target Expandable. The library itself does not change the state
         * of [Expandable] automatically so please dont forget to call [Expandable.expand]/[Expandable.collapse]
         *
         * @param expandable the target expandable that user has interacted with
         */
        fun onUserToggle(expandable: Expandable)
    }

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableLayout,
            defStyleAttr,
            defStyleRes
        ).apply {
            isExpanded = getBoolean(R.styleable.ExpandableLayout_fw__default_expanded, true)
            val headerLayoutRes = getResourceId(
                R.styleable.ExpandableLayout_fw__header_layout,
                R.layout.fw__expandable_layout_default_header_layout
            )
            val headerView =
                LayoutInflater.from(context).inflate(headerLayoutRes, this@ExpandableLayout, false)
                    .also {
                        // Index 0 keeps the header above any child declared in XML, which is added
                        // after this.
                        addView(it, 0)
                    }
            headerView.requireViewById<TextView>(android.R.id.title).text =
                getString(R.styleable.ExpandableLayout_fw__header_text) ?: ""

            iconView = headerView.requireViewById(android.R.id.icon)
            // The fw__ic_down resource is the fallback when no header icon attribute is set.
            getDrawable(R.styleable.ExpandableLayout_fw__header_icon)?.also(iconView::setImageDrawable)
                ?: iconView.setImageResource(R.drawable.fw__ic_down)

            headerView.setOnClickListener {
                // If an interceptor is set, the click does not toggle; the interceptor must call
                // expand or collapse itself.
                interceptor?.onUserToggle(this@ExpandableLayout) ?: toggle()
            }
            recycle()
        }
    }

    private fun notifyExpansionStateChanged() {
        listeners.forEach {
            it.onExpansionStateChanged(isExpanded)
        }
    }

    private fun perform(expanded: Boolean, animate: Boolean) {
        // Clearing layoutTransition makes the visibility change below take effect without
        // animation.
        layoutTransition = if (animate) transition else null
        // Expanded shows 0 degrees and collapsed shows 180. isExpanded is already updated when
        // this runs.
        iconView.rotation =
            if (isExpanded) EXPAND_MIN_ROTATION else EXPAND_MAX_ROTATION
        contentView.visibility = if (expanded) VISIBLE else GONE
    }

    private fun setExpanded(expanded: Boolean, animate: Boolean) {
        // Setting the current state again is a no-op, and listeners are not notified.
        if (isExpanded != expanded) {
            isExpanded = expanded
            perform(expanded, animate)
            notifyExpansionStateChanged()
        }
    }

    fun addExpandableLayoutChangeListener(listener: ExpandableLayoutChangeListener) {
        listeners.add(listener)
    }

    override fun collapse(animate: Boolean) {
        setExpanded(false, animate)
    }

    override fun expand(animate: Boolean) {
        setExpanded(true, animate)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Two children means the header added in init plus exactly one content view.
        if (childCount == 2) {
            if (!::contentView.isInitialized) {
                contentView = getChildAt(1)
                // Applies the initial state without animation, so a collapsed default starts
                // hidden.
                perform(isExpanded, false)
            }
        } else error("ExpandableLayout must have only one child.")
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The header asks for a layout when its direction is first resolved, within a layout pass;
        // under a gone parent the window drops that request and clears it up the chain, so a
        // ConstraintLayout parent (it takes children in once one asks) never measures this layout and
        // the content's later requests stop at the content. Shown again, it asks again.
        if (visibility == VISIBLE) requestLayout()
    }

    fun removeExpandableLayoutChangeListener(listener: ExpandableLayoutChangeListener) {
        listeners.remove(listener)
    }

    fun setToggleInterceptor(interceptor: Interceptor?) {
        this.interceptor = interceptor
    }

    companion object {
        private const val EXPAND_MIN_ROTATION = 0F
        private const val EXPAND_MAX_ROTATION = 180F
    }
}
