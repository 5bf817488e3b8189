/*
 * Concrete binding for the settings version row. mapBindings builds a two-slot array, with the
 * root ConstraintLayout at 0 and the version text at 1 by id. The constructor stores both, clears
 * the root's tag, registers itself on the root and marks bit 0 dirty. The first executeBindings()
 * then passes versionRoot to CoroutineUtils.applyViewFlags with fixed flags, and invalidateAll()
 * repeats that by setting bit 0 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class VersionBindingImpl extends VersionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only bit 0 carries meaning; any nonzero value makes hasPendingBindings() return true.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout versionRoot;

    static
    {
        sViewsWithIds.put(R.id.version, 1);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public VersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private VersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (MaterialTextView) bindings[1]);
        this.versionRoot = (ConstraintLayout) bindings[0];
        this.versionRoot.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 0 makes the first executeBindings() apply the root setup below.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Applies pending bindings and clears the pending flags.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset before applying, so flags set by a concurrent invalidateAll()
            // after this point survive to the next pass.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(versionRoot, true, false, true, false, false, false, false, false);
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
