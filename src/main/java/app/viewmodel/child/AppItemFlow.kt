/*
 * Turns each parent state into the list of app rows shown on screen, emitting one list for every
 * state the source delivers while it is collected. Rows follow the order of the realtime recipe's
 * restrictions, and a missing recipe yields an empty list rather than no emission.
 */
package app.viewmodel.child

import app.transform.AppIconMap
import app.ui.applock.AppListItem
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppItemFlow(
    private val source: Flow<RestrictDeviceFunctionalityParentState>,
    private val owner: RestrictDeviceFunctionalityViewModelActor
) : Flow<List<AppListItem>> {
    override suspend fun collect(collector: FlowCollector<List<AppListItem>>) {
        source.collect(object : FlowCollector<RestrictDeviceFunctionalityParentState> {
            override suspend fun emit(value: RestrictDeviceFunctionalityParentState) {
                // This is read again on every emission, and if it is null, requireNonNull fails
                // collection with a NullPointerException.
                val restrictFunctionalityAdapter = owner.restrictDeviceFunctionalityAdapterItemTransformer.let { Objects.requireNonNull(it) }
                val modifiedAllowedApps = value.modifiedAllowedApps
                val realtimeRecipe = value.realtimeRecipe
                val apps = realtimeRecipe?.restrictions ?: emptyList()
                collector.emit(apps.map {
                    // Remote icon first, then a bundled icon for known apps, else the default icon.
                    val icon: AppListItem.AppRow.RowIcon? = it.iconUrl?.let {
                        AppListItem.AppRow.RowIcon.Network(it)
                    } ?: AppIconMap.iconResources[it.id]?.let(AppListItem.AppRow.RowIcon::Local)
                    AppListItem.AppRow(
                        it.id,
                        it.name,
                        icon ?: AppListItem.AppRow.RowIcon.DefaultIcon,
                        modifiedAllowedApps[it.id] ?: !it.isRestricted
                    )
                })
            }
        })
    }
}
