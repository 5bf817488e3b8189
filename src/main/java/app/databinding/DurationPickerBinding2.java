/*
 * Concrete binding for an hour and minute picker pair. mapBindings fills a five-slot array, with
 * the root LinearLayout at slot 0 and the pickers and labels at slots 1 to 4 from viewIndices. The
 * constructor hands those four views to BaseNumberPickersBinding. The dirty-flag cycle is kept, so
 * hasPendingBindings() reports true from construction or invalidateAll() until the next pass
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

/**
 * Root LinearLayout holding hour and minute pickers with their labels. Here executeBindings() only clears the
 * flags, so no view call runs.
 */
public class DurationPickerBinding2 extends BaseNumberPickersBinding {

    /**
     * Hours picker and label go to slots 1 and 2; minutes picker and label go to slots 3 and 4.
     */
    public static final SparseIntArray viewIndices;
    public final LinearLayout root;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.hoursNumberPicker, 1);
        sparseIntArray.put(R.id.hoursLabel, 2);
        sparseIntArray.put(R.id.minutesNumberPicker, 3);
        sparseIntArray.put(R.id.minutesLabel, 4);
    }

    public DurationPickerBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, viewIndices));
    }

    private DurationPickerBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Views are passed up in the order hours label, hours picker, minutes label, minutes
        // picker. A cast throws ClassCastException if the layout puts a different view type at one
        // of those ids.
        super(component, view, 0, (TextView) objArr[2], (NumberPicker) objArr[1], (TextView) objArr[4], (NumberPicker) objArr[3]);
        this.root = (LinearLayout) objArr[0];
        this.root.setTag(null);
        // Registers this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a pass even though no view call follows, so that the pending flag gets
        // cleared.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears the flags without reading them, since there is no call to gate.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll() until a pass runs.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 and asks for a pass, which only clears it again.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
