/*
 * Binds a FrameLayout root holding one MaterialTextView for the time. The root comes from its
 * binding tag as slot 0 and the text from the id table as slot 1. The constructor clears only the
 * root tag, because the text has no binding tag. executeBindings applies a constant
 * CoroutineUtils.applyViewFlags pattern to the frame whenever bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class TimeTextBinding extends FrameTextBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The time text has an id but no binding expression, so this table is how mapBindings
        // fills slot 1.
        sViewsWithIds.put(R.id.timeText, 1);
    }

    public TimeTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private TimeTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (MaterialTextView) bindings[1]);
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 initializer, which runs just before this body. Bit 1 then marks the
            // one static setup as pending, and requestRebind schedules it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With flags 1, 1 & 1 = 1 and the frame setup runs; flags 0 skips it.
        if ((flags & 1) != 0) {
            CoroutineUtils.applyViewFlags(this.frameLayout, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
        // Returns false for every id, since the layout defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
