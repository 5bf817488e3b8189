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
    public FragmentContainerBindingImpl(d1.n.c bindingComponent, View rootView) {
        // The 2 is the bindings array size and must cover every index read below (0 and 1).
        this(bindingComponent, rootView,
                ViewDataBinding.h(bindingComponent, rootView, 2, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(d1.n.c bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (FragmentContainerView) bindings[1]);
        container = ((FrameLayout) bindings[0]);
        // The root comes from bindings[0], and its tag is cleared once it has been read.
        this.container.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 stays pending, so d() reports true until b() runs.
            this.mDirtyFlags = 0x1L;
        }
        j();
    }

    // Clears the pending flags; this layout has no bound expressions.
    @Override
    public void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean d() {
            // Reads under the same lock that b() uses to clear the flags.
            synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
                return false;
            }
        }
}
