package app.ui.child.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ScheduleScreenBinding

/**
 * Binding inflation
 */
internal object ScheduleBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ScheduleScreenBinding by ScheduleScreenBinding::inflate
