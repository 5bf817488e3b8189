/*
 * Maps a Child to its name, returned as Any?.
 */
package app.settings.state

import app.recipe.Child

object FieldSelectorLambda : (Child) -> Any? {
    override fun invoke(field: Child): Any? {
        return field.name
    }
}
