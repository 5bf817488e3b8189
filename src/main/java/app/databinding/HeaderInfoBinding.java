/*
 * Concrete binding for a header with one text view inside a ConstraintLayout root. mapBindings
 * gets no id table, so the root at slot 0 and the text view at slot 1 are filled without an id
 * lookup. The text view becomes SingleTextBinding's label. When bit 0 is set, executeBindings()
 * makes one call on the label and one on the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class HeaderInfoBinding extends SingleTextBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public HeaderInfoBinding(androidx.databinding.DataBindingComponent component, View view) {
        // null stands in for a viewIndices table, so no view is located by id.
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private HeaderInfoBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // The text view from slot 1 becomes the parent's label field.
        super(component, view, 0, (MaterialTextView) objArr[1]);
        ((MaterialTextView) objArr[1]).setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        // Root from slot 0, kept here because SingleTextBinding stores only the label.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 0 marks the calls in executeBindings() as pending.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags atomically, so a concurrent invalidateAll() sets a bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both calls depend on bit 0 only, so they run as a pair.
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.setVisible(this.label, true);
            app.util.CoroutineUtils.applyViewFlags(this.root, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to bit 0 and schedules a pass that repeats both calls.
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
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
