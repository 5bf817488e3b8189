/*
 * Binds AddChildResult inputs and AddChildUiState output to ActorViewModel; the private
 * constructor leaves Factory as the only way in.
 */
package app.addchild.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

/**
 * Built only through Factory, which passes a RegisterChildViewModelActor.Factory and the SavedStateHandle; starts
 * at AddChildUiState.INITIAL.
 */
class AddChildViewModel private constructor(
    actorFactory: RegisterChildViewModelActor.Factory,
    savedStateHandle: SavedStateHandle
): ActorViewModel<AddChildResult, AddChildUiState>(
    AddChildUiState.INITIAL, actorFactory, savedStateHandle) {

    class Factory(
        private val actorFactory: RegisterChildViewModelActor.Factory
    ): ActorViewModel.ViewModelFactory<ViewModel> {
        /**
         * Each call builds a fresh view model around the given handle, reusing the single actor
         * factory this Factory holds.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return AddChildViewModel(actorFactory, handle)
        }
    }
}
