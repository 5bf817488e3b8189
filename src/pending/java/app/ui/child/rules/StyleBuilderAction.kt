/*
 * Applies an empty bottom border to a divider builder.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DividerDecoration

object StyleBuilderAction : (DividerDecoration.DividerBuilder) -> Unit by { builder -> builder.bottomBorder { } }
