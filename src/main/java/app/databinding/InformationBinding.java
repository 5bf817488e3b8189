/*
 * Abstract binding exposing a ConstraintLayout root and one message text view. The subclass
 * supplies both views, and inflate() lets ViewDataBinding pick the concrete class for this layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class InformationBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialTextView messageView;
    public final ConstraintLayout root;

    static {
        bindingVersion = 0;
    }

    /**
     * Root comes first, then the message view, matching slots 0 and 1 in InformationTextBinding.
     */
    public InformationBinding(Object component, View view, int i, ConstraintLayout constraintLayout, MaterialTextView textView) {
        super(component, view, i);
        this.root = constraintLayout;
        this.messageView = textView;
    }

    /**
     * Uses the default component; attachToRoot follows LayoutInflater's meaning.
     */
    public static InformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_settings_information_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
