/*
 * Binds a layout that exposes no views. inflate builds it from the no-locations item layout with
 * the default component, and no fields are observed, as the count of zero records.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class EmptyBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public EmptyBinding(Object component, View view, int i) {
        super(component, view, i);
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_locations_no_locations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
