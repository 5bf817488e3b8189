/*
 * Exposes the label of the rules date-time section header as a final field. inflate builds the
 * binding from that header layout with the default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TextBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final MaterialTextView label;

    /**
     * The label is stored before any subclass code runs, so the subclass can clear its tag right
     * after super returns.
     */
    public TextBinding(Object component, View view, int i, MaterialTextView materialTextView) {
        super(component, view, i);
        this.label = materialTextView;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_rules_date_time_section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
