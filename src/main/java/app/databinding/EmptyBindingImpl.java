/*
 * Finds the single spacer of the layout through its binding tag, clears that tag and attaches this
 * binding to the root view. The dirty bit is still tracked, so hasPendingBindings reports the
 * first pass. executeBindings only clears the bit because there is nothing to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class EmptyBindingImpl extends EmptyBinding {

    public final Space spacer;

    public long mDirtyFlags = -1L;

    public EmptyBindingImpl(DataBindingComponent component, View view) {
        // Passing null as the id map means slot 0, the spacer, can only be found through its tag.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    // bindings holds the views found in the layout, by binding index
    private EmptyBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0);
        this.spacer = (Space) bindings[0];
        this.spacer.setTag(null);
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
        // Without this reset, hasPendingBindings would keep returning true after construction.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
