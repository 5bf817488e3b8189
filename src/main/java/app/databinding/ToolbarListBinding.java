/*
 * Abstract holder for a list screen with a toolbar, title, done button and RecyclerView. The
 * static inflate builds a binding for the fragment_restrict_device_functionality layout with the
 * default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final MaterialButton doneButton;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    public static final int layoutId = 0;

    /**
     * Arguments are stored in order; ToolbarListScreenBinding passes slot 4, the done button,
     * first and slot 1, the toolbar, last.
     */
    public ToolbarListBinding(Object obj, View view, int localFieldCount, MaterialButton materialButton, RecyclerView recyclerView, TextView textView, MaterialToolbar materialToolbar) {
        super(obj, view, localFieldCount);
        this.doneButton = materialButton;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.toolbar = materialToolbar;
    }

    /**
     * attachToRoot is passed to the inflater as given, and the mapper for the layout picks the
     * returned subclass.
     */
    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_restrict_device_functionality, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
