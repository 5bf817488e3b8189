/*
 * Lets the user pick hours (0–23) and minutes (0–59) with two number pickers and exposes the
 * combined Duration as a state flow. Picker changes write into the flow through
 * updateSelectedDuration. While the view is attached, a coroutine collects the flow and pushes
 * each value back into the pickers and their plural labels, so outside writes to selectedDuration
 * also update the UI. The collecting scope is created on attach and cancelled on detach.
 */
package com.fenralio.parent.ui.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenralio.parent.R
import app.databinding.BaseNumberPickersBinding
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DurationPickerView(
    context: Context,
    set: AttributeSet?
) : FrameLayout(context, set, 0) {

    private val binding = BaseNumberPickersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is seeded from the pickers' values at construction, which happens before init sets
     * their ranges.
     */
    val selectedDuration: MutableStateFlow<Duration> = MutableStateFlow(Duration.ofHours(binding.picker.value.toLong()).plusMinutes(binding.secondPicker.value.toLong()))
    private lateinit var scope: CoroutineScope

    fun updateSelectedDuration() {
        selectedDuration.value = Duration.ofHours(binding.picker.value.toLong()).plusMinutes(binding.secondPicker.value.toLong())
    }

    init {
            binding.picker.apply {
                minValue = 0
                maxValue = 23
                wrapSelectorWheel = false
                setOnValueChangedListener { _, _, _ -> updateSelectedDuration() }
            }
            binding.secondPicker.apply {
                minValue = 0
                maxValue = 59
                wrapSelectorWheel = false
                setOnValueChangedListener { _, _, _ -> updateSelectedDuration() }
            }
    }

    private fun cancelScope() {
        if (::scope.isInitialized) {
            scope.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Cancelling any scope left from an earlier attach ensures that only one collector runs.
        cancelScope()

        scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

        selectedDuration.onEach { duration ->
            binding.picker.value = duration.toHours().toInt()
            // The minutes are the remainder after whole hours; for example, 90 minutes gives 1
            // hour and 30 minutes.
            binding.secondPicker.value = duration.minusHours(duration.toHours()).toMinutes().toInt()
            binding.title.text = context.resources.getQuantityString(R.plurals.hours, binding.picker.value)
            // A zero-hour duration needs at least one minute.
            binding.secondPicker.minValue = if (binding.picker.value == 0) 1 else 0
            // The pickers are re-read because raising minValue can move the minute value, so 0h0m
            // becomes 0h1m. The flow then emits that corrected value once, and the next pass
            // changes nothing.
            updateSelectedDuration()
            binding.label.text = context.resources.getQuantityString(R.plurals.minutes, binding.secondPicker.value)
        }.launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelScope()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
