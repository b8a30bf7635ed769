/*
 * Immutable pair of optional action and cancel buttons. It is assembled through a fluent Builder
 * whose setters each store a value and return the same builder for chaining.
 */
package com.zendevia.common.player

import com.zendevia.common.widget.ActionButton

class ActionButtonOption private constructor(
    val actionButton: ActionButton?,
    val cancelButton: ActionButton?
) {
    class Builder {
        private var actionButton: ActionButton? = null
        private var cancelButton: ActionButton? = null

        fun actionButton(actionButton: ActionButton?): Builder {
            this.actionButton = actionButton
            return this
        }

        fun cancelButton(cancelButton: ActionButton?): Builder {
            this.cancelButton = cancelButton
            return this
        }

        /**
         * Buttons that were never set stay null. build can be called repeatedly, and each call
         * creates a new option from the current values.
         */
        fun build(): ActionButtonOption {
            return ActionButtonOption(
                actionButton = actionButton,
                cancelButton = cancelButton
            )
        }
    }
}
