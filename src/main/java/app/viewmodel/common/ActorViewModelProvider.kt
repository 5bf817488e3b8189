/*
 * Adapts the AndroidX saved-state ViewModel factory to ActorViewModel.ViewModelFactory, so each
 * ViewModel is built with the SavedStateHandle the framework supplies for it.
 */
package app.viewmodel.common

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Factory for instantiating [ViewModel] instances of type [VM]
 */
class ActorViewModelProvider<VM : ViewModel>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val viewModelFactory: ActorViewModel.ViewModelFactory<VM>
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, bundle) {

    /**
     * Both key and modelClass are ignored; the result depends only on viewModelFactory.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The cast is unchecked, so a mismatched type fails only where the caller uses the result
        // as T.
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(handle) as T
    }
}
