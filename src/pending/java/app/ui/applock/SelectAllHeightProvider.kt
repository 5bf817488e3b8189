/*
 * Supplies the select-all button parent's measured height as a no-argument function.
 */
package app.ui.applock

internal class SelectAllHeightProvider(private val parent: SelectAllLayoutListener) : () -> Int {

	override fun invoke(): Int = parent.outer.fragment.binding.selectAllButtonParent.measuredHeight

}
