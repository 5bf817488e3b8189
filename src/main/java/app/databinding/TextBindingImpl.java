/*
 * Finds the root layout and the label through binding tags, clears both tags, ties the binding to
 * the root view and marks one dirty bit. Each pending pass passes the label with true to
 * CoroutineUtils.setVisible and gives the root a fixed flag set through applyViewFlags. No
 * variables are bound.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class TextBindingImpl extends TextBinding {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TextBindingImpl(DataBindingComponent component, View view) {
        // No id map is passed, so both slots come from tags: 0 is the root and 1 is the label.
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    // bindings holds the views found in the layout, by binding index
    private TextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (MaterialTextView) bindings[1]);
        // The label's tag can be cleared here because the base constructor has already stored the
        // view in label.
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both calls run in this order within one pass; when the bit is clear, neither runs.
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.setVisible(this.label, true);
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
