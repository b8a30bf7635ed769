/*
 * Pages trivia giveaway questions as fragments, with an AsyncListDiffer holding the current list.
 * Lists passed to setQuestions are diffed off the main thread, and getItemCount, getItemId and
 * createFragment all read the committed list. Item ids pack the question id and its displayMode,
 * so a mode change makes the old id absent and the fragment is built again.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendevia.common.Interaction

internal class TriviaGiveawayAdapter(
    private val scopeId: String,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val asyncDiffer =
        AsyncListDiffer<Interaction.TriviaGiveaway.TriviaGiveawayQuestion>(this,
            TriviaGiveawayDiffUtil()
        )

    override fun containsItem(itemId: Long): Boolean {
        // -1 is the id getItemId returns for an unknown position, so it never counts as present.
        if (itemId == -1L) return false
        return try {
            // The whole id is compared, so an id with a stale displayMode no longer counts as
            // present.
            asyncDiffer.currentList.any { itemIdOf(it) == itemId }
        } catch (ex: Exception) {
            // Any failure while reading the list is treated as the item being gone.
            false
        }
    }

    override fun createFragment(position: Int): TriviaGiveawayQuestionFragment {
        val question = asyncDiffer.currentList[position]
        return TriviaGiveawayQuestionFragment.newInstance(parentScopeId = scopeId, question = question)
    }

    override fun getItemCount(): Int = asyncDiffer.currentList.size

    /**
     * A position outside the current list gets -1, which containsItem reports as absent.
     */
    override fun getItemId(position: Int): Long {
        return try {
            val questions = asyncDiffer.currentList
            if (position in questions.indices) {
                // If the id hash is 1 and the displayMode hash is -1, the result is 0x1_FFFFFFFF.
                // The mask keeps a negative low hash from sign-extending over the id bits.
                itemIdOf(questions[position])
            } else {
                -1
            }
        } catch (ex: Exception) {
            -1L
        }
    }

    // id hash in the high 32 bits, displayMode hash in the low 32 bits
    private fun itemIdOf(question: Interaction.TriviaGiveaway.TriviaGiveawayQuestion): Long =
        (question.id.hashCode().toLong() shl 32) or (question.displayMode.hashCode().toLong() and 0xFFFFFFFFL)

    fun setQuestions(
        questions: List<Interaction.TriviaGiveaway.TriviaGiveawayQuestion>,
        onSetQuestionsCallback: Runnable? = null
    ) {
        // The callback runs once the new list is committed. If a newer list is submitted before
        // this diff finishes, AsyncListDiffer drops this one.
        asyncDiffer.submitList(questions, onSetQuestionsCallback)
    }
}
