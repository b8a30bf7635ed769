/*
 * Turns a time-left callback into a repository call: each invocation launches proceedTo in
 * viewModelScope, so invoke returns at once.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProceedRestreamEventLambda(private val viewModel: LiveViewModel) : (Long) -> Unit {
    override fun invoke(timeLeft: Long) {
        viewModel.viewModelScope.launch {
            viewModel.restreamEventRepository.proceedTo(timeLeft)
        }
    }
}
