package app.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenralio.parent.databinding.FragmentDashboardBinding

object DashboardBindingInflater : BindingInflater<FragmentDashboardBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentDashboardBinding {
        // attachToRoot is passed through unchanged.
        return FragmentDashboardBinding.inflate(inflater, container, attachToRoot)
    }
}
