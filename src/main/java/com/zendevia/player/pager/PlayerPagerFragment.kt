/*
 * Hosts the player pager, built through newInstance with the selected index in its arguments. When
 * the view is created, it hands that index to the presenter. It also implements the presenter's
 * view contract: initialize sets up the pager view under the host activity's DI scope, and close
 * finishes the activity. The pager view is destroyed together with the fragment's view.
 */
package com.zendevia.player.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendevia.di.android.ScopeAwareActivity
import com.zendevia.player.pager.databinding.FwPlayerPagerFragmentPlayerPagerBinding
import com.zendevia.player.pager.internal.PlayerPagerFragmentPresenter
import com.zendevia.player.pager.internal.PlayerPagerFragmentView

/**
 * The player's pages: a [PlayerPagerView] bound under the scope of the activity that holds it,
 * opened on the element at the selected index; its close button closes the player.
 */
class PlayerPagerFragment : Fragment(), PlayerPagerFragmentView {

    /**
     * Non-null only from onCreateView to onDestroyView, so every safe call on it does nothing
     * outside that window.
     */
    private var binding: FwPlayerPagerFragmentPlayerPagerBinding? = null
    /**
     * Created with the fragment, not with its view, so the presenter is shared by every view the
     * fragment creates.
     */
    private val presenter = PlayerPagerFragmentPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FwPlayerPagerFragmentPlayerPagerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, as when the fragment is not made by
        // newInstance. A missing index reads as 0.
        presenter.onCreate(requireArguments().getInt(SELECTED_INDEX_ARG))
    }

    override fun initialize(selectedIndex: Int) {
        // Throws ClassCastException if the host activity is not a ScopeAwareActivity. The pager's
        // pages are bound under this scope id.
        val parentScopeId = (requireActivity() as ScopeAwareActivity).scope.scopeId
        // viewLifecycleOwner ties the pager to the fragment's view lifetime, and the child
        // fragment manager keeps its pages inside this fragment.
        binding?.playerPagerView?.initialize(
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager,
            parentScopeId = parentScopeId,
            selectedIndex = selectedIndex,
            onCloseClicked = presenter::onCloseButtonClicked,
        )
    }

    override fun close() {
        // Does nothing while the fragment is detached.
        activity?.finish()
    }

    /** Lets accessibility services reach the pages, or hides them with all they hold. */
    fun enableAccessibility(enable: Boolean) {
        binding?.root?.importantForAccessibility = if (enable) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    override fun onDestroyView() {
        // The pager view is destroyed before the binding is dropped, because afterwards it can no
        // longer be reached.
        binding?.playerPagerView?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val SELECTED_INDEX_ARG = "selected_index_arg"

        /**
         * Stores the index under the key that onViewCreated reads back.
         */
        fun newInstance(selectedIndex: Int): PlayerPagerFragment = PlayerPagerFragment().apply {
            arguments = Bundle().apply { putInt(SELECTED_INDEX_ARG, selectedIndex) }
        }
    }
}
