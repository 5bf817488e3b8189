package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields; each subclass keeps its own view references.
 */
public abstract class EmptyBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    public EmptyBinding2(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
