/*
 * Shows storage and battery usage as bars with text labels, and each setter copies its value onto
 * every bar or label in its group. Measurement chooses between two layout groups, storageBarLayout
 * and batteryBarLayout. It tries the first, then switches to the second when either minimum bar is
 * narrower than the configured width. Because every copy receives the same value, whichever group
 * is visible shows current data.
 */
package com.fenralio.parent.ui.child

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenralio.parent.R
import app.databinding.BaseUsageBarsBinding

class DeviceDetailsView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    private val binding = BaseUsageBarsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Every label in a list gets the same string, so the visible group always shows the current
     * text.
     */
    private val storageLabels = listOf(
        binding.minStorageDetails,
        binding.minStoragePositionDetails,
        binding.maxStorageDetails
    )
    private val batteryLabels = listOf(
        binding.minBatteryDetails,
        binding.minBatteryPositionDetails,
        binding.maxBatteryDetails,
    )
    private val storageBars = listOf(binding.minStorageBar, binding.maxStorageBar)
    private val batteryBars = listOf(binding.minBatteryBar, binding.maxBatteryBar)

    /**
     * This is a width in pixels, compared against measured bar widths in onMeasure.
     */
    private val minBarWidth = resources.getDimension(R.dimen.device_info_min_bar_width)

    var storageBarFillPercentage: Float = 0f
        set(value) {
            // The range is checked here before any bar changes, so a bad value throws and leaves
            // all bars untouched.
            require(value in 0f..1f) { "fillPercentage was not between 0 and 1!" }
            field = value
            storageBars.forEach { it.fillPercentage = field }
        }

    var storageBarFillColor: Int = 0
        set(value) {
            field = value
            storageBars.forEach { it.fillColor = field }
        }

    var batteryBarFillPercentage: Float = 0f
        set(value) {
            require(value in 0f..1f) { "fillPercentage was not between 0 and 1!" }
            field = value
            batteryBars.forEach { it.fillPercentage = field }
        }

    var batteryBarFillColor: Int = 0
        set(value) {
            field = value
            batteryBars.forEach { it.fillColor = field }
        }

    var storageDetails: String = ""
        set(value) {
            field = value
            storageLabels.forEach { it.text = field }
        }

    var batteryDetails: String = ""
        set(value) {
            field = value
            batteryLabels.forEach { it.text = field }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Visibility is reset on every pass so an earlier fallback does not persist, and the
        // preferred group is always measured first.
        binding.storageBarLayout.visibility = VISIBLE
        binding.batteryBarLayout.visibility = GONE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Switch to the alternative layout when either bar would be too narrow.
        if (binding.minBatteryBar.measuredWidth < minBarWidth || binding.minStorageBar.measuredWidth < minBarWidth) {
            binding.storageBarLayout.visibility = GONE
            binding.batteryBarLayout.visibility = VISIBLE
            // Measuring again makes the reported size match the fallback group. No further check
            // follows, so this group is kept even if its bars are also narrow.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
