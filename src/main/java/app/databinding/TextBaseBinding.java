/*
 * Abstract base holding one MaterialTextView for a section header item binding; inflate inflates
 * R.layout.adapter_item_applock_section_header through inflateInternal with the default binding
 * component. The text view is stored as passed, so the subclass resolves it before calling the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final com.google.android.material.textview.MaterialTextView textView;

    public TextBaseBinding(Object bindingComponent, View root, int numBindings
        , com.google.android.material.textview.MaterialTextView textView) {
        super(bindingComponent, root, numBindings);
        this.textView = textView;
    }

    public static TextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_applock_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
