/*
 * Declares the typed view fields of the fragment_applock layout and the factory that inflates it.
 * The constructor takes eight views in a fixed order and exposes seven of them as final public
 * fields. Callers reach the buttons, the RecyclerView and the toolbar through these fields once
 * inflate or a subclass constructor has supplied them. LOCAL_FIELD_COUNT is 0, so no field-change
 * tracking is set up. allButton and doneButton are both MaterialButton, so a subclass that swaps
 * them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class AllButtonsBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final com.google.android.material.button.MaterialButton allButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView closeButton;
    public final com.google.android.material.button.MaterialButton doneButton;
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.TextView titleView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public AllButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton allButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView closeButton
        , com.google.android.material.button.MaterialButton doneButton
        , android.widget.LinearLayout selectAllBackground
        , android.widget.FrameLayout containerLayout
        , android.widget.TextView titleView
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allButton = allButton;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil's default component, so any component-dependent adapters come from that
     * global setting. root supplies the layout params, and attachToRoot decides whether the view
     * is also added to root.
     */
    public static AllButtonsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_applock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
