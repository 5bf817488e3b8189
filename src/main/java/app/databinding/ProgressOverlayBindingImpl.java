/*
 * Binds the progress overlay layout, a frame root holding a title, a progress container and a
 * progress bar, with no data inputs. The root comes from slot 0 and the three children from
 * viewIdMap slots 1 to 3. All four go to ProgressOverlayBinding, with the root stored as
 * container. One dirty bit, set in the constructor and by invalidateAll, schedules a pass that
 * applies fixed CoroutineUtils flags to the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.CoroutineUtils;

import com.fenralio.parent.R;

public class ProgressOverlayBindingImpl extends ProgressOverlayBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.actionTitle, 1);
        viewIdMap.put(R.id.progressBarContainer, 2);
        viewIdMap.put(R.id.progressBar, 3);
    }

    public ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the progress bar, is passed before slot 2, its frame, to follow the parameter
        // order progressBar then progressContainer.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
                , (ProgressBar) bindings[3]
                , (FrameLayout) bindings[2]
        );
        // Only the container, slot 0, has its tag cleared; the id-mapped children are left as they
        // are.
        this.container.setTag(null);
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
            // The title, the bar and the bar's frame are not touched by any pass.
            CoroutineUtils.applyViewFlags(this.container, true, false, true, false, false, false, false, false);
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
