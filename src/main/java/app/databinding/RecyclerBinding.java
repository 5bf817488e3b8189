package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the list; subclasses hold other views, such as the root frame.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public static final int layoutId = 0;

    public RecyclerBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
