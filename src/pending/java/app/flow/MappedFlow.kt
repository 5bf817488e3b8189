/*
 * Flow that applies the transform to each upstream value as it is collected. Nothing runs until
 * collect is called, and every call collects the upstream again.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, R>(
		private val upstream: Flow<T>,
		private val transform: (value: T) -> R
) : Flow<R> {


	override suspend fun collect(collector: FlowCollector<R>) {
		// Each collection gets its own wrapping collector, so separate collections share only the
		// transform.
		upstream.collect(MappingCollector(collector, transform))
	}


	// Passes each upstream value through the transform to the downstream collector
	private class MappingCollector<T, R>(
			private val collector: FlowCollector<R>,
			private val transform: (T) -> R
	) : FlowCollector<T> {

		override suspend fun emit(value: T) {
			collector.emit(transform(value))
		}

	}

}
