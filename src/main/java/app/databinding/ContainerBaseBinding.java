/*
 * Abstract base for the single-FrameLayout binding; inflate passes
 * R.layout.adapter_item_rules_location_selection_no_locations and the default binding component to
 * inflateInternal, which inflates the layout and returns its binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ContainerBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public ContainerBaseBinding(Object bindingComponent, View root, int numBindings) {
        super(bindingComponent, root, numBindings);
    }

    public static ContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_rules_location_selection_no_locations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
