/*
 * Abstract holder for a view with a duration picker, a progress bar and a description text, built
 * from the view_start_device_rule layout. A subclass constructor passes in the views it found, and
 * this constructor stores three of them in final fields. inflate creates the layout through the
 * data binding library with the default component and returns the binding made for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.ui.child.DurationPickerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class DurationPickerBinding3 extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final DurationPickerView durationPicker;
    public final ProgressBar progressBar;
    public final MaterialTextView descriptionText;

    public DurationPickerBinding3(Object bindingComponent, View root
            , int localFieldCount
            , MaterialTextView descriptionText
            , DurationPickerView durationPicker
            , ProgressBar progressBar
            , MaterialTextView descriptionTextCopy
    ) {
        super(bindingComponent, root, localFieldCount);
        this.durationPicker = durationPicker;
        this.progressBar = progressBar;
        this.descriptionText = descriptionTextCopy;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    public static DurationPickerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_start_device_rule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
