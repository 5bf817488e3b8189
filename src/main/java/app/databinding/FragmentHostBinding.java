/*
 * Concrete binding whose root FrameLayout wraps one fragment container. The two-slot array from
 * mapBindings gives the FrameLayout at slot 0, which is kept in container, and the container view
 * at slot 1, which is passed to FragmentContainerBinding3. The constructor still runs the
 * dirty-flag cycle: it sets bit 0 and requests a rebind, and the pass that follows clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenralio.parent.R;

/**
 * Hosts a FragmentContainerView inside a FrameLayout. Here executeBindings() only clears the flags, so no view
 * call runs.
 */
public class FragmentHostBinding extends FragmentContainerBinding3 {

    /**
     * Only the fragment container id is mapped, to slot 1.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Root of the layout, cast from slot 0. A different root type there throws ClassCastException.
     */
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.fragmentContainerView, 1);
    }

    public FragmentHostBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 2 is the slot count: root and fragment container.
        this(component, view, mapBindings(component, view, 2, null, viewIndices));
    }

    private FragmentHostBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (FragmentContainerView) objArr[1]);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        // Registers this binding on the root view so DataBindingUtil can return it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that clears bit 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock shared with hasPendingBindings().
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, which stays the case until executeBindings() runs.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 again; hasPendingBindings() stays true until the scheduled pass clears it.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no rebind is triggered from here.
        return false;
    }
}
