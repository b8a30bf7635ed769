/*
 * A poll widget that inflates its own layout, gets its view model and locale provider from a DI
 * scope, and renders the view model's UI state as a prompt above a list of options. The host must
 * call init once the view sits in a view tree that has a lifecycle owner. Init stores the
 * permanence flag, binds DI to the view lifecycle and builds the adapter. It then starts
 * collecting state and actions. Option and prompt clicks go to the view model, and visibility
 * changes and answered polls reach the host through callbacks.
 */
package com.zendevia.player.common.widget.poll.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.android.ViewScopeComponent
import com.zendevia.di.android.findNearestViewModelStoreOwner
import com.zendevia.di.android.getViewModelKey
import com.zendevia.di.android.summonFactory
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.R
import com.zendevia.player.common.databinding.FwPlayerCommonViewPollBinding
import com.zendevia.player.common.widget.poll.pollFeatureScopeV1
import kotlinx.coroutines.launch

public class PollViewV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ViewScopeComponent {

    private val binding: FwPlayerCommonViewPollBinding =
        FwPlayerCommonViewPollBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var pollOptionAdapter: PollOptionAdapter
    private var isPermanent = false

    override val view: View = this
    /**
     * Built on first access, so the scope reads isPermanent only once; changing the flag after
     * that has no effect on the scope.
     */
    override val scope: DiScope by lazy { pollFeatureScopeV1(isPermanent) }

    // Created through the factory from the DI scope and stored in the nearest ViewModelStoreOwner.
    private val viewModel: PollViewModelV1 by run {
        val paramsHolder = ParametersHolder()
        SynchronizedLazyImpl({
            val key = createKey("", PollViewModelV1::class.java)
            val factory = summonFactory(key, paramsHolder) as ViewModelProvider.Factory
            val owner = view.findNearestViewModelStoreOwner()
                ?: error("Cannot find ViewModelStoreOwner")
            // Owners that supply default creation extras pass them to the factory; any other owner
            // gets empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // The lookup key is derived from the scope id, so different scopes get their own view
            // model entries in the owner's store.
            ViewModelProvider(owner.viewModelStore, factory, extras)[
                key.getViewModelKey(scope.scopeId),
                PollViewModelV1::class.java,
            ]
        })
    }

    private val localeProvider: LocaleProvider by run {
        val paramsHolder = ParametersHolder()
        SynchronizedLazyImpl({
            val key = createKey("", LocaleProvider::class.java)
            // Throws when the scope provides no LocaleProvider instead of handing back null.
            scope.provideOrNull(key, paramsHolder)
                ?: error("No value found for type ${LocaleProvider::class.java}")
        })
    }

    private fun setupUi() {
        // The adapter is lateinit and must exist before the state collector below calls setData on
        // it.
        pollOptionAdapter = PollOptionAdapter(localeProvider) { index ->
            viewModel.onPollOptionClicked(index)
        }

        binding.optionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pollOptionAdapter
        }

        binding.prompt.setOnClickListener {
            viewModel.onPromptClicked()
        }
    }

    public fun init(
        isPermanent: Boolean,
        onVisibilityChanged: ((Boolean) -> Unit) = {},
        onPollAnswered: ((String, String) -> Unit) = { _, _ -> },
    ) {
        // A view outside any lifecycle-owning view tree makes init throw rather than skip the
        // setup.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            this.isPermanent = isPermanent
            bindDiToViewLifecycle()
            setupUi()

            lifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.collect { state ->
                    val isChangedVisibility = binding.root.isVisible != state.isVisible
                    if (isChangedVisibility) {
                        onVisibilityChanged.invoke(state.isVisible)
                    }
                    binding.root.isVisible = state.isVisible
                    // A collapsed tally shows the thanks string in place of the poll's prompt.
                    if (state.isTally && state.isCollapsed) {
                        binding.prompt.setText(R.string.fw_player_common__poll_thanks)
                    } else {
                        binding.prompt.text = state.prompt
                    }
                    pollOptionAdapter.setData(state.options, state.isTally, state.total)
                    binding.optionsRecyclerView.isGone = state.isCollapsed
                }
            }

            // Actions are collected in their own coroutine so they are handled apart from the
            // state stream; actions other than PollAnswered are ignored.
            lifecycleOwner.lifecycleScope.launch {
                viewModel.actions.collect { action ->
                    when (action) {
                        is PollViewModelV1.Action.PollAnswered -> {
                            onPollAnswered.invoke(action.interactionId, action.selectedOption)
                        }
                        else -> {}
                    }
                }
            }
        } ?: error("Cannot find LifecycleOwner")
    }

    /**
     * Keeps the container's layout transition from animating the ancestor views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The safe call covers a container that has no layout transition.
        binding.container.layoutTransition?.setAnimateParentHierarchy(false)
    }

    fun requestExpand() {
        // Calling this before init resolves the view model, and with it the scope, while
        // isPermanent is still false.
        viewModel.onExpandRequested()
    }
}
