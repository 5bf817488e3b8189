/*
 * Declares a FeatureFlagComponent subtype that adds no members of its own.
 */
package app.component.binding

import app.featureflags.FeatureFlagComponent

interface ServiceBinding: FeatureFlagComponent {
}
