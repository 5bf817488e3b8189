package app.viewmodel.child

import com.fenralio.parent.model.datalayer.Recipe
import java.time.Clock
import java.time.Instant

/**
 * True while the app lock's clear time lies after the clock's now.
 */
fun Recipe.RealtimeRecipe.isCurrentlyApplocked(clock: Clock): Boolean =
    Instant.ofEpochSecond(applockClearEpochSeconds).isAfter(Instant.now(clock))
