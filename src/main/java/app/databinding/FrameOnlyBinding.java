package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields; the root frame lives in the Impl.
 */
public abstract class FrameOnlyBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;

    public FrameOnlyBinding(Object bindingComponent, View root
            , int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
