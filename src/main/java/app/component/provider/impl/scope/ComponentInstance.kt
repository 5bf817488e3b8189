/*
 * Declares a ComponentProvider subtype that adds nothing; ComponentProviderImpl needs one
 * assigned.
 */
package app.component.provider.impl.scope

import app.component.provider.ComponentProvider

interface ComponentInstance: ComponentProvider {
}
