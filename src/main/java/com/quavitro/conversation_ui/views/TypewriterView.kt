/*
 * Shows text one character at a time, appending a character every 80 ms from a queue of pending
 * text chunks. typeText enqueues a chunk and starts the queue if it is idle. Each step reposts
 * itself on the main looper until its chunk is empty, then calls onStepDone, which takes the next
 * chunk or clears the typing flag. reset empties the queue and marks the running step as
 * cancelled, so its next run returns without typing.
 */
package com.quavitro.conversation_ui.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

internal class TypewriterView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    /**
     * Stays true while a step runs or steps remain queued; typeText checks it so only one step
     * drives the view at a time.
     */
    private var typing = false

    /**
     * Kept so reset can cancel the step that is in progress.
     */
    private var currentStep: TypewriterStep? = null
    private val pendingSteps = LinkedList<TypewriterStep>()

    private val onStepDone = Runnable { advanceQueue() }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    private fun advanceQueue() {
        typing = true

        val step = pendingSteps.poll()

        // Ends the queue
        if (step == null) {
            typing = false
            return
        }

        currentStep = step
        step.run()
    }

    /**
     * Returns this so calls can be chained. Text added while typing waits until all earlier chunks
     * finish.
     */
    fun typeText(text: CharSequence): TypewriterView {
        pendingSteps.add(CharAppendStep(text, onStepDone))

        // Start typewriter effect if needed
        if (!typing) {
            advanceQueue()
        }

        return this
    }

    fun reset() {
        pendingSteps.clear()

        // Stop current step
        currentStep?.run {
            cancel()
            typing = false
        }
    }

    /**
     * Each step owns a handler on the main looper, so every run after the first post, and the
     * setText inside it, happens on the UI thread.
     */
    abstract class TypewriterStep(private val doneRunnable: Runnable) : Runnable {
        private var handler = Handler(Looper.getMainLooper())
        private val delay: Long = 80 // Speed of typing effect in ms

        private var cancelled = false

        fun cancel() {
            cancelled = true
        }

        fun scheduleNext() {
            handler.postDelayed(this, delay)
        }

        fun finish() {
            doneRunnable.run()
            cancelled = false
        }

        fun isCancelled(): Boolean = cancelled
    }

    private inner class CharAppendStep(private var textToAdd: CharSequence, doneRunnable: Runnable) :
        TypewriterStep(doneRunnable) {

        override fun run() {
            if (isCancelled()) {
                return
            } else if (textToAdd.isEmpty()) {
                finish()
                return
            }

            // Example: for the chunk "hi", the first run appends "h" and keeps "i", the second
            // appends "i" and keeps "", and the third finds the chunk empty and finishes. A chunk
            // of n characters therefore takes n+1 runs.
            val char = textToAdd.first()
            textToAdd = textToAdd.subSequence(1, textToAdd.length)

            // Builds on the view's current text, so text set elsewhere stays in place and the
            // typed characters are appended after it.
            setText("$text$char")
            scheduleNext()
        }
    }

}
