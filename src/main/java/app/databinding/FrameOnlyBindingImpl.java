/*
 * Binds a layout made of a single FrameLayout root that takes no data. mapBindings is called with
 * one slot and no id map, so only the root is collected. The constructor keeps it, sets the one
 * dirty bit and asks for a rebind. executeBindings then applies one fixed set of CoroutineUtils
 * flags to that frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.util.CoroutineUtils;

import com.fenralio.parent.R;

public class FrameOnlyBindingImpl extends FrameOnlyBinding  {

    public long dirtyFlags = -1L;

    public final FrameLayout rootFrame;

    public FrameOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and a null id map: only slot 0, the root, is filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs on the first pass after construction and after each invalidateAll, since those
            // are the only places bit 0x1 is set.
            CoroutineUtils.applyViewFlags(this.rootFrame, true, true, true, true, false, false, false, false);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
