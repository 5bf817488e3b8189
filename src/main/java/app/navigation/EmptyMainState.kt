/*
 * A stateless singleton used as the state type of MainActor and MainViewModel.
 */
package app.navigation

object EmptyMainState
