package com.zendevia.player.pager.livestreamplayer.internal.widget.triviagiveaway.presentation

import android.view.View

import kotlinx.coroutines.delay

//ktlint-disable
internal suspend fun TriviaGiveawayView.autoPlayStep(currentPosition: Int, totalQuestions: Int) {
    // Wait fixed duration
    delay(7000L)

    val nextIndex = currentPosition + 1
    // Checked again after the 7-second wait, since auto-play may have been disabled meanwhile.
    // With 3 questions, position 2 gives nextIndex 3 and stops.
    if (nextIndex < totalQuestions && isAutoPlayEnabled) {
        isScrollingProgrammatically = true

        viewModel.updateCurrentIndex(nextIndex)
        binding.questionContainer.setCurrentItem(nextIndex, true)

        // Start the next cycle shortly after the page change, unless auto-play was stopped meanwhile
        binding.questionContainer.postDelayed({
            if (isAutoPlayEnabled) {
                startAutoPlay(nextIndex, totalQuestions)
            }
        }, 150L)
    } else {
        // Last question reached or auto-play disabled → stop ticker
        stopAutoPlay()
        binding.autoPlayProgressBar.visibility = View.GONE
        // Cleared so the delayed restart above will not resume.
        isAutoPlayEnabled = false
    }
}
