/*
 * Exposes the switch, icon and name of one app row as final fields. inflate builds the binding
 * from the restrict-functionality app item layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final SwitchMaterial allowedSwitch;

    public final ImageView appIcon;

    public final TextView appName;

    /**
     * The switch comes first in this argument list, so the subclass passes slot 3 here ahead of
     * slots 1 and 2.
     */
    public SwitchRowBinding(
            Object component,
            View view,
            int i,
            SwitchMaterial switchMaterial,
            ImageView imageView,
            TextView textView) {
        super(component, view, i);
        this.allowedSwitch = switchMaterial;
        this.appIcon = imageView;
        this.appName = textView;
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_restrict_device_functionality_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
