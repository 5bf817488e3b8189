/*
 * Immutable, parcelable PackageItem whose update methods each return a copy with one property
 * replaced, leaving the receiver unchanged. All three properties start empty, and entry always
 * reports RecipeType.AD_HOC.
 */
package app.recipe

import app.retro.list.RetroactiveList
import app.util.CoroutineUtils.toRetroactiveList
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading of the three constructor properties.
 */
@Parcelize
data class AdHocRecipeBuilder(
		override val name: String? = null,
		override val packageSpec: PackageProvider.PackageSpec? = null,
		override val identifiableAllowedWebsites: RetroactiveList<Website> = emptyList<Website>().toRetroactiveList()
) : PackageItem() {


	/*******************
	 * Data Management *
	 ******************/

	override fun withName(recipeName: String?): PackageItem {
		return copy(name = recipeName)
	}

	/**
	 * The given spec replaces the current one, so passing null clears it.
	 */
	override fun createItem(packageInfo: PackageProvider.PackageSpec?): PackageItem {
		return copy(packageSpec = packageInfo)
	}

	override fun withIdentifiableAllowedWebsites(identifiableAllowedWebsites: RetroactiveList<Website>): PackageItem {
		return copy(identifiableAllowedWebsites = identifiableAllowedWebsites)
	}


	override val entry: RecipeType
		get() = RecipeType.AD_HOC

}
