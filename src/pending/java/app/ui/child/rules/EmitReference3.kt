package app.ui.child.rules

import app.rules.viewmodel.WizardEvent
import kotlinx.coroutines.flow.FlowCollector

/** Bound reference to [FlowCollector.emit] of the given collector. */
class EmitReference3(
	private val receiver: FlowCollector<WizardEvent>) {
	/**
	 * Suspends for as long as the receiver's emit does and returns its result.
	 */
	suspend operator fun invoke(event: WizardEvent) =
		receiver.emit(event)
}
