/*
 * Shows one trivia question as a prompt title, a list of answer options and an error line that can
 * be shown or hidden. A question given through setQuestion before the view exists is only stored,
 * and onViewCreated later applies it or reads it back from the arguments. After the view exists,
 * setQuestion fills the title and adapter. Tapping an option sends the question id and option text
 * to the view model. The fragment then re-applies the selection from the model's uiState stream,
 * matching the question by id. Showing or hiding the error line posts an optional callback so a
 * host can react to the changed height.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendevia.common.Interaction.TriviaGiveaway.TriviaGiveawayQuestion
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerViewTriviaGiveawayQuestionBinding
import com.zendevia.utility.getSerializableCompat
import kotlinx.coroutines.launch

internal class TriviaGiveawayQuestionFragment : ScopeAwareFragment() {
    override val scope: DiScope = EmptyScope()

    // Resolved lazily from this fragment's scope with an empty qualifier
    private val viewModel: TriviaGiveawayViewModel by lazy {
        // If the scope has nothing bound, this throws IllegalStateException on first use, which is
        // the collector started in onViewCreated.
        scope.provideOrNull(createKey("", TriviaGiveawayViewModel::class.java), ParametersHolder())
            ?: error("No value found for type ${TriviaGiveawayViewModel::class.java}")
    }

    /**
     * Stays null until setQuestion runs; while it is null, uiState emissions and option taps do
     * nothing.
     */
    private var question: TriviaGiveawayQuestion? = null

    private var _binding: FwLivestreamPlayerViewTriviaGiveawayQuestionBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so every public method checks
     * _binding before using it.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in setupRecyclerView, which returns early without a context, so the uiState
     * collector checks isInitialized before using it.
     */
    private lateinit var optionsAdapter: TriviaGiveawayQuestionOptionsAdapter
    /**
     * Holds a single listener; each call to setOnHeightChangeCallback replaces the previous one.
     */
    private var onHeightChangeCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FwLivestreamPlayerViewTriviaGiveawayQuestionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup adapter FIRST, before anything else
        setupRecyclerView()

        // Then set the question data, from the arguments when the fragment was recreated
        (question ?: arguments?.getSerializableCompat<TriviaGiveawayQuestion>(QUESTION_ARG))?.let { setQuestion(it) }

        // Collection is tied to the view lifecycle and stops when the view is destroyed, so
        // binding is never touched after onDestroyView from here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                question?.let { question ->
                    val currentQuestionFromState =
                        uiState.questions.find { it.id == question.id }
                    // An index out of range is treated as no answer: with 3 options, index 3 or -1
                    // clears the selection. A question missing from the state also clears it.
                    if (currentQuestionFromState != null &&
                        currentQuestionFromState.selectedIndex >= 0 &&
                        currentQuestionFromState.selectedIndex < currentQuestionFromState.options.size
                    ) {
                        val selectedOption = currentQuestionFromState.options[currentQuestionFromState.selectedIndex]
                        if (::optionsAdapter.isInitialized) {
                            optionsAdapter.setSelectedOption(selectedOption.text)
                        }
                        // Any valid answer found in the state hides the error line.
                        hideErrorToProceed()
                    } else if (::optionsAdapter.isInitialized) {
                        optionsAdapter.setSelectedOption(null)
                    }
                }
            }
        }
    }

    /**
     * Always stores the question; the title and adapter are only updated when a view exists.
     */
    fun setQuestion(question: TriviaGiveawayQuestion) {
        this.question = question
        if (_binding == null) return

        question.let { binding.questionPromptTitle.text = it.prompt }

        optionsAdapter.apply {
            // The display mode is set before the options.
            setDisplayMode(question.displayMode)
            setOptions(question.options)

            val selectedIndex = question.selectedIndex
            // For example, selectedIndex -1 or a value equal to options.size highlights nothing.
            if (selectedIndex >= 0 && selectedIndex < question.options.size) {
                val selectedOption = question.options[selectedIndex]
                setSelectedOption(selectedOption.text)
            } else {
                setSelectedOption(null)
            }
        }
    }

    /**
     * Without a view, this does nothing and the height callback is not invoked.
     */
    fun showErrorToProceed() {
        if (_binding == null) return
        binding.errorToProceed.visibility = View.VISIBLE

        // The callback is posted rather than called directly, so it runs on a later pass of the
        // main thread after the visibility change.
        binding.errorToProceed.post {
            onHeightChangeCallback?.invoke()
        }
    }

    fun hideErrorToProceed() {
        if(_binding == null) return
        binding.errorToProceed.visibility = View.GONE

        binding.root.post {
            onHeightChangeCallback?.invoke()
        }
    }

    fun setOnHeightChangeCallback(callback: () -> Unit) {
        onHeightChangeCallback = callback
    }

    fun requestRecyclerViewLayout() {
        if (_binding == null) return
        binding.optionsRecyclerView.requestLayout()

    }

    /**
     * This only has an effect when the list sits in a ConstraintLayout. The cap is converted from
     * dp to px: at density 2.0, landscape gives 320 px and portrait gives 440 px.
     */
    fun adjustRecyclerViewMaxHeight(isLandscape: Boolean) {
        if (_binding == null) return

        val layoutParams = binding.optionsRecyclerView.layoutParams
        if (layoutParams is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
            val maxHeightDp = if (isLandscape) 160 else 220
            layoutParams.matchConstraintMaxHeight = (maxHeightDp * resources.displayMetrics.density).toInt()
            binding.optionsRecyclerView.layoutParams = layoutParams
            binding.optionsRecyclerView.requestLayout()
        }
    }

    private fun setupRecyclerView() {
        val context = context ?: return

        // Until a question is known, the adapter starts in SELECTION mode. setQuestion later
        // overrides this through setDisplayMode.
        val adapter = TriviaGiveawayQuestionOptionsAdapter(
            context,
            question?.displayMode
                ?: TriviaGiveawayQuestion.DisplayMode.SELECTION
        ) { selectedOption ->
            question?.let {
                // Taps on a question without an id are ignored, and the error line stays as it is.
                it.id?.let { it1 ->
                    viewModel.selectAnswer(it1, selectedOption.text)
                    hideErrorToProceed()
                }
            }
        }

        optionsAdapter = adapter

        binding.optionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Puts an 8 dp gap between the options.
            addItemDecoration(VerticalSpaceItemDecoration(8))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every public method returns early until a new view is created.
        _binding = null
    }

    /**
     * Adds a bottom gap in dp under each item except the last one.
     */
    class VerticalSpaceItemDecoration(private val verticalSpaceHeight: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            val totalItems = parent.adapter?.itemCount ?: 0
            val spaceInPx = (verticalSpaceHeight * parent.context.resources.displayMetrics.density).toInt()

            // With 4 items, positions 0 to 2 get the gap and position 3 gets none.
            if (adapterPosition < totalItems - 1) {
                outRect.bottom = spaceInPx
            }
        }
    }

    companion object {
        private const val QUESTION_ARG = "TRIVIA_GIVEAWAY_QUESTION_ARG"

        fun newInstance(
            parentScopeId: String,
            question: TriviaGiveawayQuestion
        ): TriviaGiveawayQuestionFragment {
            val fragment = TriviaGiveawayQuestionFragment()

            val args = Bundle()
            args.putString("DI_PARENT_SCOPE_ID_ARG", parentScopeId)
            // A recreated fragment reads the question back from this key in onViewCreated.
            args.putSerializable(QUESTION_ARG, question)
            fragment.arguments = args

            // The arguments keep the question for a recreated fragment. No view exists yet, so
            // this call only stores it.
            fragment.setQuestion(question)

            return fragment
        }
    }
}
