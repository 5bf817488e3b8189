package app.featureflags

import app.recipe.Features

/**
 * A child supports location rules when its server offers the location recipe type.
 */
fun Features?.supportsLocationRules(): Boolean = this?.recipeTypes?.contains(Features.RecipeType.LOCATION) == true
