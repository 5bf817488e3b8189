package app.location.wizard.actor

import kotlin.math.roundToInt

/** The radius in whole metres, rounded as a saved location rounds it. */
internal fun Double.toRadiusInt(): Int = roundToInt()
