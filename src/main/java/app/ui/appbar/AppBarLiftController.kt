package app.ui.appbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.util.getIntegerAsLong
import com.fenralio.parent.R

/**
 * Updates [liftableView]'s elevation with an animation: it is raised to [liftedElevation] while
 * [scrollingView] can scroll up and lowered to zero once it is at the top.
 */
internal class AppBarLiftController(
    val scrollingView: View,
    val liftableView: View,
    val elevationGetter: () -> Float = liftableView::getElevation,
    val elevationSetter: (Float) -> Unit = liftableView::setElevation,
    val liftedElevation: Float = liftableView.resources.getDimension(R.dimen.toolbar_elevation)
) {
    private val elevationProperty = ElevationProperty(this)

    fun bindScrollListener() {
        // This replaces any earlier scroll listener, so binding again on each attach does not
        // stack listeners.
        scrollingView.setOnScrollChangeListener { _, _, _, _, _ ->
            val oldScrolled = scrolled
            val newScrolled = scrollingView.canScrollVertically(-1)
            // The animation restarts only when the scrolled state flips, not on every scroll
            // event.
            if (oldScrolled != newScrolled) {
                // Cancelling stops the running animation where it is, and the new animator starts
                // from elevationGetter(), so reversing mid-animation does not jump.
                animatorSet.cancel()
                animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                        liftableView,
                        elevationProperty,
                        elevationGetter(),
                        if (newScrolled) liftedElevation else 0f
                    )
                )
                animatorSet.interpolator = interpolator
                animatorSet.duration = liftableView.resources.getIntegerAsLong(R.integer.app_bar_elevation_anim_duration)
                animatorSet.start()
                scrolled = newScrolled
            }
        }
        // The elevation is set at once, without animation, so it matches the current scroll
        // position as soon as the listener is bound.
        val newScrolled = scrollingView.canScrollVertically(-1)
        scrolled = newScrolled
        elevationSetter(if (scrolled) liftedElevation else 0f)
    }

    /**
     * Tracks whether the [scrollingView] is (vertically) scrolled.
     */
    private var scrolled = false

    private val interpolator = LinearInterpolator()

    var animatorSet = AnimatorSet()
        private set

    /**
     * This block must stay after the property declarations, because bindScrollListener() uses
     * animatorSet, interpolator and scrolled.
     */
    init {
        // The scroll listener is bound whenever the liftable view gets attached.
        liftableView.addOnAttachStateChangeListener(
            AppBarAttachListener(this)
        )
        // An already attached view gets no attach callback, so bind here instead.
        if (liftableView.isAttachedToWindow) bindScrollListener()
    }
}
