/*
 * Abstract base for the description item binding; inflate inflates
 * R.layout.adapter_item_applock_description with the default binding component through
 * inflateInternal. Its constructor forwards only the component, the root and the binding count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class DescriptionBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;

    public DescriptionBaseBinding(Object bindingComponent, View root, int numBindings
        , com.google.android.material.textview.MaterialTextView description) {
        super(bindingComponent, root, numBindings);
    }

    public static DescriptionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_applock_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
