/*
 * Binding type for the adapter_item_device_rules_no_rules layout that exposes no view fields. Its
 * constructor only forwards the component, the root and the field count, and inflate creates the
 * binding through inflateInternal with the default component. Callers reach the view through
 * getRoot().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class EmptyBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EmptyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_rules_no_rules, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
