/*
 * ViewModel for the QR prompt, built only through ViewModelFactory, which takes a SavedStateHandle
 * and passes it with the actor factory to ActorViewModel, starting from QrCodePromptState.DEFAULT.
 */
package app.addchild.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class QrCodePromptViewModel private constructor(
    actorFactory: QrCodePromptViewModelActor.Factory,
    handle: SavedStateHandle
) : ActorViewModel<PromptKey, QrCodePromptState>(
    initialState = QrCodePromptState.DEFAULT,
    actorFactory = actorFactory,
    handle = handle,
) {

    class ViewModelFactory(
        private val actorFactory: QrCodePromptViewModelActor.Factory
    ) : ActorViewModel.ViewModelFactory<ViewModel> {

        /**
         * Returns a new instance on each call; the actor factory is shared by all of them.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return QrCodePromptViewModel(
                actorFactory = actorFactory,
                handle = handle
            )
        }
    }
}
