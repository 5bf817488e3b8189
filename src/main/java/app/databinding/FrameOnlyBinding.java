/*
 * Abstract binding for a layout that exposes no child views, only its root. inflate creates that
 * layout through the data binding library with the default component, and the constructor forwards
 * only the root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class FrameOnlyBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;

    public FrameOnlyBinding(Object bindingComponent, View root
            , int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FrameOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_location_wizard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
