/*
 * Links a child either through an auth link or through subdomain credentials.
 */
package app.data.linkchild

import app.data.model.Result
import app.recipe.AuthLink

interface LinkChildDataLayer {
    suspend fun registerChild(authLink: AuthLink): Result<Unit>
    suspend fun login(subdomain: String, email: String, password: String): Result<Unit>
}
