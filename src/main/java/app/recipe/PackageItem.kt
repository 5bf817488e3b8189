/*
 * Parcelable base for package entries that also act as builders and providers.
 */
package app.recipe

import android.os.Parcelable

abstract class PackageItem : NamedBuilder, PackageProvider, WebsitesBuilder, Parcelable {
    abstract val entry: RecipeType
}
