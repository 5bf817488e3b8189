/*
 * Styles the dialog's buttons once it is shown and turns positive-button clicks into view model
 * messages. It runs as the show listener so the buttons can be fetched from the live dialog. Each
 * click becomes a StopRecipesDone message sent to the fragment view model's actor channel,
 * collected in the fragment's lifecycle scope.
 */
package app.ui.applock

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.appbar.clicks
import app.viewmodel.child.StopRecipesNavigation
import com.fenralio.parent.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ButtonShowListener(val dialog: AlertDialog, val fragment: StopDeviceRulesDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(dialog.context.getColor(R.color.text_secondary))
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Positive-button clicks reach the view model only while the fragment is resumed
        positiveButton.clicks()
            .map { StopRecipesNavigation.StopRecipesDone }
            .filter { fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .onEach(fragment.viewModel.actorChannel::send)
            .launchIn(fragment.lifecycleScope)

    }
}
