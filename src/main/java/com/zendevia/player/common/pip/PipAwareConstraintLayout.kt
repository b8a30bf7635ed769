/*
 * Hides this layout while picture-in-picture is active for its own embed instance and shows it
 * otherwise. Call init once a view-tree LifecycleOwner is reachable; it fetches the PipObservable
 * from the global DI scope and collects its PiP state in that owner's lifecycle scope.
 */
package com.zendevia.player.common.pip

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class PipAwareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    fun init(embedInstanceId: String) {
        val lifecycleOwner = this.findViewTreeLifecycleOwner() ?: error("Cannot find LifecycleOwner")
        val provided = GlobalDiScope.provide(createKey("", PipObservable::class.java), ParametersHolder())
            ?: error("No value found for type ${PipObservable::class.java}")
        val pipObservable = provided as PipObservable
        // Collection ends when the lifecycle is destroyed. The filter reads the observable's
        // current embedInstanceId at each emission, so changes are dropped while another instance
        // is recorded.
        lifecycleOwner.lifecycleScope.launch {
            // Only react to PiP changes of this embed instance
            pipObservable.isInPipModeStateFlow
                .filter { pipObservable.embedInstanceId == embedInstanceId }
                .collect { isInPipMode ->
                    onPipModeChanged(isInPipMode)
                }
        }
    }

    internal fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        // GONE rather than INVISIBLE, so the layout also gives up its space.
        visibility = if (isInPictureInPictureMode) GONE else VISIBLE
    }
}
