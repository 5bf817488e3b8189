package app.util

import androidx.core.view.ViewCompat
import android.view.ViewGroup
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.Space
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.appbar.clicks
import app.ui.appbar.insets.ImeProgressListener
import app.ui.appbar.textChanges
import app.ui.util.doOnApplyWindowInsets
import app.retro.list.RetroactiveList
import app.ui.appbar.BaseFragment
import app.ui.appbar.LaunchWhenResumedFunction
import app.viewmodel.common.ActorViewModel
import app.viewmodel.common.Event
import kotlinx.coroutines.Job
import kotlin.reflect.KMutableProperty0
import app.util.ordering.OrdinalOrdering
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import java.lang.reflect.Type

/**
 * Static helpers that the app's classes share.
 */
object CoroutineUtils {

    /**
     * Binding adapter: adds the system-bar insets to the chosen sides of the view's padding (left, top, right,
     * bottom) and then of its margins, on top of the values the layout gave it.
     */
    @JvmStatic
    fun applyViewFlags(
        view: View,
        paddingLeft: Boolean, paddingTop: Boolean, paddingRight: Boolean, paddingBottom: Boolean,
        marginLeft: Boolean, marginTop: Boolean, marginRight: Boolean, marginBottom: Boolean,
    ) {
        view.doOnApplyWindowInsets { v, windowInsets, padding, margins ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                padding.left + if (paddingLeft) bars.left else 0,
                padding.top + if (paddingTop) bars.top else 0,
                padding.right + if (paddingRight) bars.right else 0,
                padding.bottom + if (paddingBottom) bars.bottom else 0,
            )
            if (marginLeft || marginTop || marginRight || marginBottom) {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    margins.left + if (marginLeft) bars.left else 0,
                    margins.top + if (marginTop) bars.top else 0,
                    margins.right + if (marginRight) bars.right else 0,
                    margins.bottom + if (marginBottom) bars.bottom else 0,
                )
                v.layoutParams = params
            }
        }
    }

    /** Binding adapter: marks the view as a heading for accessibility services. */
    @JvmStatic
    fun setVisible(view: View, heading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, heading)
    }


    /** Milliseconds to nanoseconds, clamped to 0 below and to Long.MAX_VALUE above. */
    @JvmStatic
    fun toNanos(millis: Long): Long = when {
        millis <= 0 -> 0L
        millis >= Long.MAX_VALUE / 1_000_000L -> Long.MAX_VALUE
        else -> millis * 1_000_000L
    }

    /** A HashMap capacity that holds [expectedSize] entries without rehashing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1f).toInt()
        else -> Int.MAX_VALUE
    }

    /** The list's elements keyed by their positions; the next key is the list's size. */
    @JvmStatic
    fun <T : Any> List<T>.toRetroactiveList(): RetroactiveList<T> =
        RetroactiveList(size.toLong(), withIndex().associate { it.index.toLong() to it.value })

    /** Compares two values by their ordinals in [ordering]. */
    @JvmStatic
    fun <T> compare(ordering: OrdinalOrdering<T>, first: T, second: T): Int =
        ordering.ordinal(first).compareTo(ordering.ordinal(second))

    /** The serializer [module] holds for the Java [type]. */
    @JvmStatic
    fun serializerOf(module: SerializersModule, type: Type): KSerializer<Any> = module.serializer(type)

    /**
     * Consumes [event]'s value once, in the job [jobProperty] holds, while [fragment]'s view is
     * resumed; the consumed action goes to the fragment's view model.
     */
    @Suppress("UNCHECKED_CAST")
    fun <A : Any, T> collectInLifecycle(fragment: BaseFragment<A, *, *, *>, jobProperty: KMutableProperty0<Job>, event: Event<A, T>, block: (T) -> Unit) =
        with(event) {
            fragment.viewLifecycleOwner.lifecycleScope.launchToConsume(jobProperty, LaunchWhenResumedFunction, fragment.viewModel as ActorViewModel<A?, *>, block)
        }

    fun <T> merge(vararg flows: Flow<T>): Flow<T> = kotlinx.coroutines.flow.merge(*flows)

    /** Passes a click on and drops those that follow it within [windowMillis]. */
    fun <T> debounceClicks(clicks: Flow<T>, windowMillis: Long = 500): Flow<T> = kotlinx.coroutines.flow.flow {
        var last = 0L
        clicks.collect {
            val now = android.os.SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= windowMillis) {
                last = now
                emit(it)
            }
        }
    }

    fun clicks(view: View): Flow<Unit> = view.clicks()

    /** The text after each change, without the text it starts with. */
    fun textChanges(editText: EditText): Flow<String> = editText.textChanges(false)

    /** Sizes the layout's bottom spacers and moves its motion to the keyboard on every insets pass. */
    fun applyImeInsets(parentView: MotionLayout, bottomSystemBarsSpacer: Space, imeMinusBottomSystemBars: Space, imeSpacer: Space) =
        parentView.doOnApplyWindowInsets(ImeProgressListener(parentView, bottomSystemBarsSpacer, imeMinusBottomSystemBars, imeSpacer))

    fun applyInsetsPadding(view: View, listener: (View, WindowInsetsCompat, Rect, Rect) -> Unit) = view.doOnApplyWindowInsets(listener)

    /**
     * Collects the latest value of every flow, and calls [transform] with them, in flow order, each
     * time one of them emits once all have emitted.
     */
    suspend fun <R> combineInternal(
        collector: FlowCollector<R>,
        flows: Array<out Flow<*>>,
        arrayFactory: () -> Array<Any?>,
        transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        combine(flows.map { it as Flow<Any?> }) { values -> values.copyInto(arrayFactory()) }
            .collect { collector.transform(it) }
    }
}

/**
 * A StateFlow of [transform] applied to each value, kept up to date while [scope] is active.
 */
fun <T, R> StateFlow<T>.mapState(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map(transform).stateIn(scope, SharingStarted.Eagerly, transform(value))

/**
 * A percentage as a fraction of one: 25 gives 0.25.
 */
fun Int.toFraction(): Float = this / 100f
