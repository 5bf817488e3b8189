/*
 * Abstract holder exposing one MaterialTextView as text. Its static inflate builds a binding for
 * the adapter_item_device_info_section_header layout through the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TextOnlyBinding2 extends ViewDataBinding {

    public final MaterialTextView text;

    public static final int layoutId = 0;

    /**
     * LabelBinding passes its tagged slot 1 here, and the view is kept as a public final field.
     */
    public TextOnlyBinding2(Object obj, View view, int localFieldCount, MaterialTextView materialTextView) {
        super(obj, view, localFieldCount);
        this.text = materialTextView;
    }

    public static TextOnlyBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_info_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
