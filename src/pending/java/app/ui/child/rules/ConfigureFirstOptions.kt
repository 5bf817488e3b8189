/*
 * A divider builder setup function that calls configure on the builder with NoOpBlock.
 */
package app.ui.child.rules

import app.ui.adapter.delegate.DividerDecoration
import app.ui.adapter.delegate.NoOpBlock

public object ConfigureFirstOptions: (DividerDecoration.DividerBuilder) -> Unit {
	override fun invoke(p1: DividerDecoration.DividerBuilder) {with(p1){configure(NoOpBlock)}

	}
}
