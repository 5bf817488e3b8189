/*
 * Binds the weblock actor factory to an ActorViewModel that starts from WeblockState.DEFAULT and
 * accepts MotionSelectionAction inputs. The constructor is private, so instances come only through
 * the nested Factory, which passes in the SavedStateHandle.
 */
package app.rules.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class WeblockViewModel private constructor(
    factory: WeblockViewModelActor.Factory,
    savedStateHandle: SavedStateHandle
) : ActorViewModel<MotionSelectionAction, WeblockState>(
    initialState = WeblockState.DEFAULT,
    actorFactory = factory,
    handle = savedStateHandle
) {

    class Factory(private val factory: WeblockViewModelActor.Factory)
        : ActorViewModel.ViewModelFactory<ViewModel> {

        override fun create(handle: SavedStateHandle): ViewModel =
            WeblockViewModel(factory, handle)
    }
}
