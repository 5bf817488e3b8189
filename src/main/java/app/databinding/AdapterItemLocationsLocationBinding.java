/*
 * Abstract data binding for the adapter_item_locations_location layout that keeps its root
 * ConstraintLayout and the title and subtitle TextViews as fields; inflate creates it through
 * inflateInternal with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

/**
 * The two TextView arguments share a type, so swapping titleView and subtitleView still compiles
 * and silently exchanges the views.
 */
public abstract class AdapterItemLocationsLocationBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The parameters put subtitleView before titleView, the reverse of the field order, so callers
     * pass the subtitle first.
     */
    public AdapterItemLocationsLocationBinding(Object bindingComponent, View root
            , int localFieldCount
            , ConstraintLayout rootLayout, TextView subtitleView, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static AdapterItemLocationsLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.adapter_item_locations_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
