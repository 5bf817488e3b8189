/*
 * Adapts AllButtonsBindingBase.inflate to the function type the base fragment takes, passing
 * inflater, parent and attach flag unchanged.
 */
package app.ui.applock

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AllButtonsBindingBase

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AllButtonsBindingBase {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
            AllButtonsBindingBase.inflate(p1, p2, p3)
}
