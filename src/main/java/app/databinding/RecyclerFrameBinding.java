/*
 * Binds a FrameLayout root holding one RecyclerView; both are found through binding tags, since no
 * id table is given. The private constructor clears both tags, registers the binding on the root
 * and marks bit 1 dirty. executeBindings then applies a constant CoroutineUtils.applyViewFlags
 * pattern to the list once per invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class RecyclerFrameBinding extends RecyclerBinding {
    public long dirtyFlags = -1L;

    public final FrameLayout frameLayout;

    public RecyclerFrameBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private RecyclerFrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        // recyclerView was already assigned from slot 1 by RecyclerBinding's constructor, so its
        // tag can be cleared before frameLayout is stored.
        this.recyclerView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Registering under R.id.dataBinding lets the library look this binding up again from the
        // root view.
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
            // Example: after invalidateAll, flags is 1 and the list setup runs. If executeBindings
            // runs again before any new invalidation, flags is 0 and the setup is skipped.
            CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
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
