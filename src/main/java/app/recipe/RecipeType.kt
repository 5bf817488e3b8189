/*
 * Kinds of recipe; DateTimeRecipeBuilder reports DATE_TIME as its entry.
 */
package app.recipe

enum class RecipeType {
    UNKNOWN,
    REAL_TIME,
    MOTION,
    LOCATION,
    DATE_TIME,
    REGION,
    AD_HOC,
    ALL
}
