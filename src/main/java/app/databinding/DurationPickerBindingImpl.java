/*
 * Binds the duration picker layout, whose views take no data. The constructor fills slots 1 to 4
 * by view id and slot 0 from the root, passes four of them to DurationPickerBinding3 and keeps the
 * root as a ConstraintLayout. executeBindings has nothing to apply: it only clears the dirty bit
 * that the constructor and invalidateAll set, which turns hasPendingBindings back to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;
import com.fenralio.parent.ui.child.DurationPickerView;

public class DurationPickerBindingImpl extends DurationPickerBinding3  {

    /**
     * Ids map to slots 1 to 4; mapBindings is given 5 so the array holds slot 4 as well as the
     * root in slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.description, 2);
        viewIdMap.put(R.id.durationPickerView, 3);
        viewIdMap.put(R.id.progressBar, 4);
    }

    public DurationPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DurationPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views go in slot order 2 then 1, description before title, followed by slots 3
        // and 4, to match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (DurationPickerView) bindings[3]
                , (ProgressBar) bindings[4]
                , (MaterialTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No flag is read because no view depends on one, but clearing is still needed so
            // hasPendingBindings returns false after a pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
