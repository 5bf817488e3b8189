package app.base.ui

import androidx.fragment.app.viewModels
import app.base.databinding.FragmentLoadingBinding
import app.navigation.EmptyMainState
import app.navigation.MainActor
import app.navigation.MainActorFactory
import app.navigation.MainViewModel
import app.navigation.MainViewModelFactory
import app.ui.appbar.BaseFragment

open class LoadingFragment2 : BaseFragment<EmptyMainState, MainActor, MainActorFactory,
    MainViewModel, MainViewModelFactory, FragmentLoadingBinding>(FragmentLoadingBinding::inflate,
    viewModelInitialization = {
      val factory = MainViewModelFactory((this as LoadingFragment2).viewModelActorFactoryFactory)
      viewModels<MainViewModel> { savedStateFactory(this, null, factory) }
    }) {

  lateinit var viewModelActorFactoryFactory: MainActorFactory

  // Left empty, so every action is ignored.
  override suspend fun handleAction(action: EmptyMainState) {
  }
}
