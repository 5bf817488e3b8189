/*
 * Concrete binding for the device-details item. The public constructor maps the inflated tree into
 * a four-slot array; the private one casts those slots into the base-class fields and marks bit 0
 * dirty. executeBindings() then applies one fixed setup to the root ConstraintLayout through
 * CoroutineUtils.applyViewFlags. mDirtyFlags is the only shared state, and each method that
 * touches it does so under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;
import com.fenralio.parent.ui.child.DeviceDetailsView;

public class DeviceDetailsBindingImpl extends DeviceDetailsBinding {

    /**
     * Maps layout ids to array slots for mapBindings: the title goes to 1, the subtitle to 2 and
     * deviceDetails to 3, while slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1L initializer runs after the super constructor and is overwritten with 0x1L in the
     * private constructor, so callers first see 1.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout deviceDetailsRoot;

    static
    {
        sViewsWithIds.put(R.id.deviceDetailsTitle, 1);
        sViewsWithIds.put(R.id.deviceDetailsSubtitle, 2);
        sViewsWithIds.put(R.id.deviceDetails, 3);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public DeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private DeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot order differs from constructor order: bindings[3] becomes deviceDetails,
        // bindings[2] the subtitle and bindings[1] the title, matching the id table.
        super(bindingComponent, rootView, 0, (DeviceDetailsView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        this.deviceDetailsRoot = (ConstraintLayout) bindings[0];
        this.deviceDetailsRoot.setTag(null);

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
            // Flags are copied and cleared under the lock, then applied outside it, so an
            // invalidateAll() during the apply sets bit 0 again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(deviceDetailsRoot, true, false, true, false, false, false, false, false);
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
