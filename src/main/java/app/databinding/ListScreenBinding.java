/*
 * Abstract binding exposing a close button, a list, a title and a toolbar. CloseableListBinding
 * supplies these views, and inflate() resolves the concrete class through inflateInternal with
 * this layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final ImageView closeButton;
    public final RecyclerView list;
    public final TextView title;
    public final MaterialToolbar toolbar;

    static {
        bindingVersion = 0;
    }

    /**
     * Arguments run close button, list, title, toolbar. CloseableListBinding passes slots 4, 3, 2
     * and 1 in that order.
     */
    public ListScreenBinding(Object component, View view, int i, ImageView imageView, RecyclerView recyclerView, TextView textView, MaterialToolbar materialToolbar) {
        super(component, view, i);
        this.closeButton = imageView;
        this.list = recyclerView;
        this.title = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_device_rule_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
