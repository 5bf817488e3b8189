package app.viewmodel.common

import app.util.recordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.reflect.KMutableProperty0

/**
 * A one time event whose [value] is consumed asynchronously
 *
 * [T] is the type of the value, and [A] is the type of the action that is offered to the
 * [ActorViewModel] to signal that the value has been consumed
 */
data class Event<A : Any, T>(val value: T, val valueConsumedAction: A) {

    /**
     * Cancels the job held in [jobProperty] unless it is already consuming [value]. If that job is
     * no longer active, a new job is started with [launchMethod] and stored in [jobProperty]
     */
    fun <C: CoroutineScope> C.launchToConsume(
        jobProperty: KMutableProperty0<Job>,
        launchMethod: C.(suspend CoroutineScope.() -> Unit) -> Job,
        viewModel: ActorViewModel<A?, *>,
        block: (T) -> Unit
    ) {
        // A job already consuming an equal value is kept; any other job is cancelled.
        val currentValue = jobProperty.get()
        if (!(currentValue is ConsumableJob<*> && currentValue.value == value)) {
            currentValue.cancel()
        }
        // True after the cancel above, or when the kept job has already finished.
        if (!currentValue.isActive) {
            val newJob =
                if (value == null)
                    // A null value stores an already completed job, so nothing is consumed.
                    Job().apply { complete() }
                else
                    this.launchMethod {
                        // The block runs only if the channel accepted the consumed action;
                        // otherwise a null action is sent, which the actor treats as a ticker bump
                        // that publishes the state again.
                        if (viewModel.actorChannel.trySend(valueConsumedAction).isSuccess)
                            block(value)
                        else {
                            IllegalStateException("Offer failed for value of $value").recordException()
                            viewModel.actorChannel.send(null)
                            IllegalStateException("Sent noop for value of $value").recordException()
                        }
                    }
            // Wrapped so the next call can compare the value it is consuming.
            jobProperty.set(ConsumableJob(value, newJob))
        }
    }

    /**
     * A [Job] that also keeps the value it consumes
     */
    class ConsumableJob<T>(val value: T?, job: Job) : Job by job

    companion object
}
