/*
 * Concrete binding for the progress layout. mapBindings builds a four-slot array from the id
 * table; the private constructor casts slots 1 to 3 into title, description and progressBar, and
 * keeps slot 0 as progressRoot. No expression is bound, so executeBindings() only clears the dirty
 * flag, which the constructor and invalidateAll() set to 0x1L under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class ProgressBindingImpl extends ProgressBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final ConstraintLayout progressRoot;

    static
    {
        // Ids map to slots as follows: title to 1, description to 2 and progressBar to 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The base constructor's order is description, progressBar, title, so the slots are passed
        // as 2, 3, 1.
        super(bindingComponent, rootView, 0, (MaterialTextView) bindings[2],
                (ProgressBar) bindings[3], (MaterialTextView) bindings[1]);
        this.progressRoot = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings relied on for the root view.
        this.progressRoot.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 stays pending, so hasPendingBindings() reports true until executeBindings() runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Clears the pending flags; this layout has no bound expressions.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
        }

    @Override
    public void invalidateAll() {
        // Sets bit 0 again; the pass scheduled by requestRebind() only resets it, since nothing
        // else depends on it.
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
