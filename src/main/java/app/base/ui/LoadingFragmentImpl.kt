/*
 * Fragment on BaseFrameBinding that gets its MainViewModel from viewModels, through an
 * ActorViewModelProvider over a MainViewModelFactory built from the injected
 * viewModelActorFactoryFactory.
 */
package app.base.ui

import androidx.fragment.app.viewModels
import app.databinding.BaseFrameBinding
import app.navigation.EmptyMainState
import app.navigation.MainActor.MainActorFactory
import app.navigation.MainActorAction
import app.navigation.MainViewModel
import app.navigation.MainViewModel.MainViewModelFactory
import app.ui.appbar.BaseFragment
import app.viewmodel.common.ActorViewModelProvider

/**
 * The cast throws unless the producer is handed this fragment.
 */
open class LoadingFragmentImpl : BaseFragment<MainActorAction, EmptyMainState,
    MainViewModel, BaseFrameBinding>(BaseFrameBinding::inflate,
    viewModelDelegateProducer = {
      val factory = MainViewModelFactory((it as LoadingFragmentImpl).viewModelActorFactoryFactory)
      it.viewModels<MainViewModel> { ActorViewModelProvider(it, null, factory) }
    }) {

  // Must be assigned before the producer runs; reading it while unset throws.
  lateinit var viewModelActorFactoryFactory: MainActorFactory

  // Left empty, so every state is ignored.
  override suspend fun handleState(state: EmptyMainState) {
  }
}
