package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenralio.parent.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set until the constructor narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout container;

    static
    {
        // Index 1 of the bindings array holds the fragment container; index 0 is the root.
        sViewsWithIds.put(R.id.fragmentContainerView, 1);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The 2 is the bindings array size and must cover every index read below (0 and 1).
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (FragmentContainerView) bindings[1]);
        container = ((FrameLayout) bindings[0]);
        // The root comes from bindings[0], and its tag is cleared once it has been read.
        this.container.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding.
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
            // Reads under the same lock that executeBindings() uses to clear the flags.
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
