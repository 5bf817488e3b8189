/*
 * Abstract holder for a list row with a text and an action button, built from the
 * adapter_item_settings_token_entry layout. The constructor stores the two views a subclass passes
 * in. inflate builds the layout through the data binding library with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class RemoveItemBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final MaterialButton actionButton;
    public final MaterialTextView displayText;

    public RemoveItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , MaterialButton actionButton, MaterialTextView displayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.displayText = displayText;
    }

    /**
     * With attachToRoot true the new row is added to root; the binding is returned in both cases.
     */
    public static RemoveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_settings_token_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
