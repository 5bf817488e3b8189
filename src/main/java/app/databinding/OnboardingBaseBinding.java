/*
 * Abstract base for the location selection screen binding, keeping final references to the close
 * icon, recycler view, next button, swipe-refresh layout, title text view and toolbar. inflate
 * inflates R.layout.fragment_location_selection with the default binding component through
 * inflateInternal, and the subclass constructor supplies all six views after mapping them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final android.widget.ImageView closeIcon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView titleView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Each argument is stored unchanged in the field of the same name; this class does no view
     * lookup of its own.
     */
    public OnboardingBaseBinding(Object bindingComponent, View root, int numBindings
        , android.widget.ImageView closeIcon, androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton nextButton, com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView titleView, com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(bindingComponent, root, numBindings);
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public static OnboardingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_location_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
