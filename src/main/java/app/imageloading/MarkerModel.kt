/*
 * Snapshot of what a marker rendering depends on. The public constructor reads font scale and
 * night mode from the context, but keeps each one only when its Dependency is requested. Settings
 * that are not requested stay null, so changes to them leave the model's equality, and any key
 * built from it, unchanged.
 */
package app.imageloading

import android.content.Context
import android.content.res.Configuration

data class MarkerModel<T> private constructor(
    val fontScale: Float?,
    val darkMode: Boolean?,
    val markerBitmapCreator: BitmapCreator<T>,
    val markerBinding: T,
) {
    /**
     * For example, a uiMode whose night bits equal UI_MODE_NIGHT_YES gives darkMode true, while
     * NIGHT_NO or undefined gives false; with DARK_MODE absent, darkMode is null either way.
     */
    constructor(
        context: Context,
        markerBitmapCreator: BitmapCreator<T>,
        markerBinding: T,
        dependencies: Set<Dependency>,
    ) : this(
        fontScale = context.resources.configuration.fontScale.takeIf {
            dependencies.contains(Dependency.FONT_SIZE)
        },
        darkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
            .takeIf { dependencies.contains(Dependency.DARK_MODE) },
        markerBitmapCreator = markerBitmapCreator,
        markerBinding = markerBinding,
    )

    enum class Dependency {
        FONT_SIZE,
        DARK_MODE
    }
}
