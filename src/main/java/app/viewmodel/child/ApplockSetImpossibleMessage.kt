/*
 * Zero-argument function object that always returns one fixed text about setting the applock
 * before the recipe loads.
 */
package app.viewmodel.child

object ApplockSetImpossibleMessage : () -> String {
    override fun invoke(): String {
        return "It should be impossible to set the applock if the recipe hasn't loaded"
    }
}
