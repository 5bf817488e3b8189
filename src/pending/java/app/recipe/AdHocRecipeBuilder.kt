package app.recipe

import app.retro.list.RetroactiveList
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so an empty builder needs no arguments.
 */
@Parcelize
data class AdHocRecipeBuilder(
		override val name: String? = null,
		override val packageInfo: PackageSpec? = null,
		override val identifiableAllowedWebsites: RetroactiveList<Website> = f.d.a.d.a.C4(emptyList())
) : PackageItem() {


	/*******************
	 * Data Management *
	 ******************/

	override fun withRecipeName(recipeName: String?): PackageItem {
		// Returns a copy; this instance keeps its old values.
		return copy(name = recipeName)
	}

	override fun withPackageInfo(packageInfo: PackageSpec?): PackageItem {
		return copy(packageInfo = packageInfo)
	}

	override fun withAllowedWebsites(identifiableAllowedWebsites: RetroactiveList<Website>): PackageItem {
		return copy(identifiableAllowedWebsites = identifiableAllowedWebsites)
	}


	/**
	 * Fixed for this class, whatever its field values.
	 */
	override val recipeType: RecipeType
		get() = RecipeType.AD_HOC

}
