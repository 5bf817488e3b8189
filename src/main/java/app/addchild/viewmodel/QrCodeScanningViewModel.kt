/*
 * Android ViewModel for the scanning screen. It hands QrCodeScanningState.DEFAULT, the actor
 * factory and the SavedStateHandle to ActorViewModel. ViewModelFactory builds one instance for
 * each handle it is given, so saved state reaches the actor side.
 */
package app.addchild.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.viewmodel.common.ActorViewModel

class QrCodeScanningViewModel(
    actorFactory: QrCodeScanningViewModelActor.Factory,
    handle: SavedStateHandle
) :
    ActorViewModel<QrCodeScanningAction, QrCodeScanningState>(
        QrCodeScanningState.DEFAULT,
        actorFactory,
        handle
    ) {

    class ViewModelFactory(val actorFactory: QrCodeScanningViewModelActor.Factory) :
        ActorViewModel.ViewModelFactory<ViewModel> {
        override fun create(handle: SavedStateHandle): ViewModel {
            return QrCodeScanningViewModel(actorFactory, handle)
        }
    }
}
