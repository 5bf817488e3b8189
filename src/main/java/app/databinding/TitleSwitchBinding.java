/*
 * Abstract holder for a title TextView and a SwitchMaterial. The static inflate builds a binding
 * for the adapter_item_rules_date_time_toggle layout through the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TitleSwitchBinding extends ViewDataBinding {

    public final TextView title;

    public final SwitchMaterial toggleSwitch;

    public static final int layoutId = 0;

    /**
     * Views are stored in argument order, title then switch; TitleSwitchItemBinding passes its
     * id-mapped slots 1 and 2.
     */
    public TitleSwitchBinding(Object obj, View view, int localFieldCount, TextView textView, SwitchMaterial switchMaterial) {
        super(obj, view, localFieldCount);
        this.title = textView;
        this.toggleSwitch = switchMaterial;
    }

    public static TitleSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_rules_date_time_toggle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
