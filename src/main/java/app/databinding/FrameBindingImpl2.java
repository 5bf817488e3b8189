/*
 * Finds the single frame of its layout, clears its tag, ties the binding to the root view and
 * marks one dirty bit. Each pending pass hands the frame to CoroutineUtils.applyViewFlags with a
 * fixed flag set. Nothing else is bound, so setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class FrameBindingImpl2 extends FrameBinding2 {

    public long mDirtyFlags = -1L;

    public FrameBindingImpl2(DataBindingComponent component, View view) {
        // mapBindings is called inline with one slot and no id map, so slot 0, reached through its
        // binding tag, is the frame.
        super(
                component,
                view,
                0,
                (FrameLayout) mapBindings(component, view, 1, null, null)[0]
        );
        this.frame.setTag(null);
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
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.frame, true, false, true, false, false, false, false, false);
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
