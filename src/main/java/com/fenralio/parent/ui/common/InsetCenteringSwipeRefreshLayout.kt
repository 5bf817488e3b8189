/*
 * Keeps the SwipeRefreshLayout refresh indicator centered in the part of the width not covered by
 * the left and right system-bar insets. The init block records the insets, and onLayout shifts the
 * indicator horizontally.
 */
package com.fenralio.parent.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.util.doOnApplyWindowInsets

class InsetCenteringSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    private var insetLeft: Int = 0
    private var insetRight: Int = 0
    private val circleView: View

    init {
        // Throws if no ImageView child exists when init runs.
        circleView = children.firstOrNull { it is ImageView }!!
        // Only stores the insets; the shift is applied on the next layout pass.
        doOnApplyWindowInsets { _, windowInsets, _, _ ->
            insetLeft = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).left
            insetRight = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).right
        }
    }

    // Centers the refresh indicator within the area left free by the horizontal insets.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val actualCenter = width / 2f
        // For example, width 1000 with a left inset of 100 and a right inset of 0 gives safeCenter
        // 550 against 500, so the indicator moves 50 pixels right.
        val safeCenter = ((width - insetLeft - insetRight) / 2f) + insetLeft
        circleView.translationX = safeCenter - actualCenter
    }
}
