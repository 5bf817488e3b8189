/*
 * Abstract binding exposing one text view as label. HeaderInfoBinding supplies that view, and
 * inflate() lets ViewDataBinding pick the concrete class for this layout id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialTextView label;

    static {
        bindingVersion = 0;
    }

    /**
     * Only the label is passed up; the root view stays with the subclass.
     */
    public SingleTextBinding(Object component, View view, int i, MaterialTextView materialTextView) {
        super(component, view, i);
        this.label = materialTextView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_settings_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
