/*
 * Declares the typed views of the fragment_weblock layout and a factory that inflates it. The
 * constructor takes eight views in a fixed order and exposes seven of them as final fields, so a
 * subclass must pass the views in exactly this order. clearAllButton and nextButton share the
 * MaterialButton type, so swapping them still compiles. LOCAL_FIELD_COUNT is 0, so no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ClearAllBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final com.google.android.material.button.MaterialButton clearAllButton;
    public final android.widget.FrameLayout clearAllButtonParent;
    public final android.widget.ImageView closeBackButton;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final android.widget.TextView titleView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public ClearAllBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clearAllBackground
        , com.google.android.material.button.MaterialButton clearAllButton
        , android.widget.FrameLayout clearAllButtonParent
        , android.widget.ImageView closeBackButton
        , com.google.android.material.button.MaterialButton nextButton
        , android.widget.TextView titleView
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllButton = clearAllButton;
        this.clearAllButtonParent = clearAllButtonParent;
        this.closeBackButton = closeBackButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * root gives the inflated view its layout params. With attachToRoot true the view is also
     * added to root; otherwise the caller adds it.
     */
    public static ClearAllBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_weblock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
