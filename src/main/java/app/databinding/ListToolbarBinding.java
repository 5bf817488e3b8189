/*
 * Abstract holder for a screen with a toolbar, title, icon and RecyclerView. Subclasses supply the
 * views, and the static inflate builds a binding for the fragment_location_disambiguation layout.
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

public abstract class ListToolbarBinding extends ViewDataBinding {

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final MaterialToolbar toolbar;

    public static final int layoutId = 0;

    /**
     * Each argument is kept in a public final field, so the references cannot be swapped after
     * construction.
     */
    public ListToolbarBinding(Object obj, View view, int localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView textView, MaterialToolbar materialToolbar) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.recyclerView = recyclerView;
        this.title = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * The data binding mapper for that layout decides the concrete type of the result, and
     * attachToRoot is handed to the inflater unchanged.
     */
    public static ListToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_location_disambiguation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
