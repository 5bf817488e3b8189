/*
 * Abstract base for the dashboard screen binding, holding final references to its action button,
 * RecyclerView, header image, swipe-refresh layout and toolbar, which a subclass supplies after
 * mapping them. inflate inflates R.layout.fragment_dashboard with the default binding component
 * through inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView headerImage;
    public final com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout swipeRefreshLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The view arguments are stored exactly as given; because the fields are final, the subclass
     * must resolve every view from its bindings array before this call, and none can be replaced
     * later.
     */
    public DashboardBaseBinding(Object bindingComponent, View root, int numBindings
        , com.google.android.material.button.MaterialButton actionButton, androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView headerImage, com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(bindingComponent, root, numBindings);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public static DashboardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
