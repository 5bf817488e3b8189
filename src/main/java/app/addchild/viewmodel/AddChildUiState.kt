/*
 * Models the add-child screen as one of three states, each fixing its confirm and cancel buttons
 * and carrying a navigation Event typed by AddChildResult and an optional Outcome. Prompt enables
 * both buttons. Loading disables only confirm. Failed adds an error text resource and shows
 * confirm alone.
 */
package app.addchild.viewmodel

import androidx.annotation.StringRes
import app.viewmodel.common.Event
import com.fenralio.parent.R

sealed class AddChildUiState {

    companion object {
        /**
         * Starts in Prompt, with an Event built from null and AddChildResult.Confirmed.
         */
        val INITIAL = Prompt(Event(null, AddChildResult.Confirmed))
    }

    abstract val navigation: Event<AddChildResult, Outcome?>
    abstract val cancelButton: Button
    abstract val confirmButton: Button

    data class Prompt(
        override val navigation: Event<AddChildResult, Outcome?>
    ) : AddChildUiState() {
        val titleRes: Int = R.string.add_child_confirmation
        override val confirmButton: Button = Button.Showing(R.string.confirm, true)
        override val cancelButton: Button = Button.Showing(R.string.cancel, true)
    }

    data class Loading(
        override val navigation: Event<AddChildResult, Outcome?>
    ) : AddChildUiState() {
        override val confirmButton: Button = Button.Showing(R.string.confirm, false)
        override val cancelButton: Button = Button.Showing(R.string.cancel, true)
    }

    data class Failed(
        @StringRes val errorTextRes: Int,
        override val navigation: Event<AddChildResult, Outcome?>
    ) : AddChildUiState() {
        override val confirmButton: Button = Button.Showing(R.string.ok, true)
        /**
         * With cancel hidden, confirm is the only button left on the failure state.
         */
        override val cancelButton: Button = Button.Hidden
    }

    sealed class Button {
        object Hidden : Button()
        data class Showing(@StringRes val textRes: Int, val isEnabled: Boolean) : Button()
    }

    sealed class Outcome {
        object Dismissed : Outcome()
    }
}
