/*
 * Declares fields for a row with a label, a SwitchMaterial and a description, plus a factory that
 * inflates adapter_item_rules_location_selection_location. The constructor takes five views in a
 * fixed order and exposes three of them. labelView and descriptionView are both TextViews, so a
 * subclass that swaps them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class SwitchRowBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.TextView labelView;
    public final com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch;
    public final android.widget.TextView descriptionView;
    public SwitchRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.FrameLayout iconBackground
        , android.widget.TextView labelView
        , com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch
        , android.widget.TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.toggleSwitch = toggleSwitch;
        this.descriptionView = descriptionView;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the row is added to root or
     * only takes root's layout params.
     */
    public static SwitchRowBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_rules_location_selection_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
