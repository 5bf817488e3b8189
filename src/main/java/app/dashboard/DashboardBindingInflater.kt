/*
 * Supplies the binding-inflation function that the base fragment takes, passing its arguments
 * unchanged to DashboardBaseBinding.inflate.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DashboardBaseBinding

object DashboardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DashboardBaseBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DashboardBaseBinding {
        return DashboardBaseBinding.inflate(inflater, container, attachToRoot)
    }
}
