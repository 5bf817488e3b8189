/*
 * Holds the two views of the binding, container and labelView, as final fields that the
 * constructor sets once. The inflate factory builds the layout through the library's
 * inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ActionTitleBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.FrameLayout container;
    public final android.widget.TextView labelView;
    public ActionTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelView = labelView;
    }

    public static ActionTitleBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root gives the new view its layout params. attachToRoot decides whether the view is also
        // added to root or left for the caller to add.
        return inflateInternal(inflater, R.layout.adapter_item_device_rules_action_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
