/*
 * Replaces the owner's state value with the given saved state.
 */
package app.location.viewmodel

class LocationDataStateUpdater(private val owner: LocationDataViewModelActor) {
    suspend operator fun invoke(savedValue: LocationDataState) {
        with(owner) {
            state.value = savedValue
        }
    }
}
