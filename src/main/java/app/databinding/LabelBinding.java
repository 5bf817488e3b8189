/*
 * Binds a layout whose ConstraintLayout root holds one MaterialTextView, which TextOnlyBinding2
 * stores as text. Both views are found through binding tags, and both tags are cleared. When bit 1
 * is set, executeBindings calls CoroutineUtils.setVisible on the text and then applies a constant
 * flag pattern to the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class LabelBinding extends TextOnlyBinding2 {
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public LabelBinding(DataBindingComponent bindingComponent, View view) {
        // With no id table, both slots must come from binding tags. A view without its tag would
        // leave its slot null, and the setTag calls below would throw.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[1]);
        // text is assigned by the super constructor, so its tag can be cleared here before
        // rootLayout is set.
        this.text.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        if ((flags & 1) != 0) {
            // Both calls run in this order on every pass where bit 1 is set; when flags is 0,
            // neither runs.
            CoroutineUtils.setVisible(this.text, true);
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
