/*
 * Events for fetching features: requested, retrieved with a Features payload, or failed. The
 * nested FeatureAction group holds the add, remove, enable and disable actions.
 */
package app.rules.viewmodel

import app.recipe.Features

sealed class FeaturesEvent {
    object FeaturesRequested : FeaturesEvent()
    data class FeaturesRetrieved(val features: Features) : FeaturesEvent()
    object FeaturesFailed : FeaturesEvent()

   sealed class FeatureAction : FeaturesEvent() {
        object Add: FeatureAction()
        object Remove : FeatureAction()
        object Enable : FeatureAction()
        object Disable : FeatureAction()
   }
}
