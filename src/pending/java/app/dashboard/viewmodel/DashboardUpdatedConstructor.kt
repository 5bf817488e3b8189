/*
 * Packs a dashboard status and a location flag into a DashboardUpdated action; the third argument
 * is not used.
 */
package app.dashboard.viewmodel

import app.data.model.DataStatus
import app.recipe.Dashboard
import kotlin.coroutines.Continuation

internal class DashboardUpdatedConstructor : Function3<DataStatus<Dashboard>, Boolean, Continuation<*>?, DashboardAction.DashboardUpdated> {
  override fun invoke(p1: DataStatus<Dashboard>, p2: Boolean, p3: Continuation<*>?): DashboardAction.DashboardUpdated {
    return DashboardAction.DashboardUpdated(p1, p2)
  }
}
