/*
 * A fragment class with an empty companion, adding nothing to InjectableFragmentBase.
 */
package app.ui.applock

class RestrictionFragmentArgs : InjectableFragmentBase() {

    companion object
}
