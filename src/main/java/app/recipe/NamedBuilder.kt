/*
 * A contract for items with an optional name, where withName returns a PackageItem carrying the
 * given name.
 */
package app.recipe

interface NamedBuilder {
    fun withName(name: String?): PackageItem

    val name: String?
}
