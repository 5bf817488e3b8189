/*
 * Abstract binding base with no view fields of its own, so subclasses get only the ViewDataBinding
 * plumbing. The static inflate builds a binding for the
 * adapter_item_device_info_no_reported_location layout through the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class EmptyBinding2 extends ViewDataBinding {

    public static final int layoutId = 0;

    public EmptyBinding2(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public static EmptyBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_info_no_reported_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
