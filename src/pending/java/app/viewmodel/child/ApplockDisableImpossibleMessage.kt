/*
 * Zero-argument function object that always returns one fixed text about disabling the applock
 * before the recipe loads.
 */
package app.viewmodel.child

object ApplockDisableImpossibleMessage : () -> String {
    override fun invoke(): String {
        return "It should be impossible to disable the applock if the recipe hasn't loaded"
    }
}
