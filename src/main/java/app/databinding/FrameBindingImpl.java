/*
 * Binding for a layout whose only mapped view is its root FrameLayout. The constructor asks
 * mapBindings for a one-slot array with no id table, stores slot 0 as container and marks bit 0
 * dirty. executeBindings() then passes container and fixed flags to CoroutineUtils.applyViewFlags
 * once per invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class FrameBindingImpl extends FrameBinding {

    /**
     * Bit 0 is the only flag used; any nonzero value makes hasPendingBindings() report true.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout container;

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private FrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0);
        this.container = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.container.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 0 makes the first executeBindings() apply the container setup below.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Applies pending bindings and clears the pending flags.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping under the lock lets a concurrent invalidateAll() schedule another pass
            // instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(container, true, false, true, false, false, false, false, false);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
