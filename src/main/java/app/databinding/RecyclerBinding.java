/*
 * Abstract holder for a layout built around one RecyclerView, exposed as recyclerView. The static
 * inflate builds a binding for the fragment_allowed_apps layout with the default
 * DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public static final int layoutId = 0;

    /**
     * Subclasses pass in the list view they mapped; for example, RecyclerFrameBinding passes its
     * tagged slot 1.
     */
    public RecyclerBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_allowed_apps, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
