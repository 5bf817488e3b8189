/*
 * Holds typed references to a button, an icon, a list, a title and a toolbar from one inflated
 * layout, so callers reach these views without lookups. The constructor only stores the views it
 * is given. inflate() passes the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, which picks the concrete binding class for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ButtonToolbarBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialButton button;
    public final ImageView icon;
    public final RecyclerView list;
    public final TextView title;
    public final MaterialToolbar toolbar;

    static {
        bindingVersion = 0;
    }

    /**
     * Views arrive in the order icon, list, button, title, toolbar, which differs from the field
     * order. The int goes unchanged to ViewDataBinding.
     */
    public ButtonToolbarBinding(Object component, View view, int i, ImageView imageView, RecyclerView recyclerView, MaterialButton materialButton, TextView textView, MaterialToolbar materialToolbar) {
        super(component, view, i);
        this.icon = imageView;
        this.list = recyclerView;
        this.button = materialButton;
        this.title = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
     */
    public static ButtonToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_motion_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
