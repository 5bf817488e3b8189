/*
 * Abstract base holding the duration picker view for its binding subclass. inflate takes no
 * parent: it inflates R.layout.view_choose_applock_duration through inflateInternal with a null
 * root and attachToRoot false, so the caller attaches the returned binding's root view itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class DurationPickerBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final com.fenralio.parent.ui.child.DurationPickerView durationPicker;

    public DurationPickerBaseBinding(Object bindingComponent, View root, int numBindings
        , com.fenralio.parent.ui.child.DurationPickerView durationPicker) {
        super(bindingComponent, root, numBindings);
        this.durationPicker = durationPicker;
    }

    public static DurationPickerBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.view_choose_applock_duration, null, false, DataBindingUtil.getDefaultComponent());
    }
}
