/*
 * Passes a checked genre's id and checked state on to the parent action channel.
 */
package app.viewmodel.child

suspend fun sendGenreChanged(viewModel: AllowedAppsViewModelActor, genre: ScreenAction.GenreChecked) {
    viewModel.parentActionChannel.send(ApplockAppAction.GenreCheckedChanged(genre.id, genre.isChecked))
}
