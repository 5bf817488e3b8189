/*
 * Returns the left edge of a package item's title view as a Float.
 */
package app.ui.child.rules

import app.databinding.BasePackageItemBinding

object PackageNameLeftFunction : (BasePackageItemBinding) -> Float{
	override fun invoke(p0: BasePackageItemBinding): Float = p0.title.left.toFloat()
}
