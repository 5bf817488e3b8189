/*
 * Adapts a flow of load states of items into a flow of list rows for the disambiguation screen.
 * For every upstream emission it maps each item to a row and emits the whole list, so downstream
 * gets one list per load state.
 */
package app.location.viewmodel

import app.data.model.LoadState
import app.location.disambiguation.LocationDisambiguationItem as LocationDisambiguationListItem
import app.navigation.supportsLocation
import app.recipe.LocationDisambiguationItem
import app.transform.ChildGroupRef
import app.ui.text.ContextualStringResource
import com.fenralio.parent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationItemMapFlow(
  private val upstream: Flow<LoadState<List<LocationDisambiguationItem>>>,
  private val transformer: ChildGroupRef
) : Flow<List<LocationDisambiguationListItem>> {
  override suspend fun collect(
    collector: FlowCollector<List<LocationDisambiguationListItem>>
  ) {
    upstream
      .collect { state ->
        val locationItems = state.value ?: emptyList()

        val converted =
          locationItems.map { item ->
            val (childIdentifier, child, features) = item
            // Children whose features lack location support stay listed but are disabled and get a
            // not-supported subtitle; supported children get no subtitle. Icon colour and drawable
            // both come from the transformer, keyed by child id.
            LocationDisambiguationListItem(
              childIdentifier = childIdentifier,
              isEnabled = features.supportsLocation(),
              title = child.name,
              subtitle =
                if (features.supportsLocation()) null
                else ContextualStringResource(R.string.locations_not_supported),
              childIconBackgroundColorRes = transformer.childGroupTransformer.colorFor(childIdentifier.childId),
              childIconDrawableRes = transformer.childGroupTransformer.childColor(childIdentifier.childId).smallDrawableRes
            )
          }

        collector.emit(converted)
      }
  }
}
