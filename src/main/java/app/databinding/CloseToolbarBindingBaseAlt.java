/*
 * Declares the four views of the fragment_location_history layout as final fields and offers a
 * factory that inflates that layout. A subclass must pass the views in the order closeButton,
 * recyclerView, titleView, toolbar. LOCAL_FIELD_COUNT is 0, so no observed fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class CloseToolbarBindingBaseAlt extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.ImageView closeButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public CloseToolbarBindingBaseAlt(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the new view is added
     * to root or only given its layout params.
     */
    public static CloseToolbarBindingBaseAlt inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_location_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
