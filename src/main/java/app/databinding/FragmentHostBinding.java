package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenralio.parent.R;

/**
 * Hosts a FragmentContainerView inside a FrameLayout. Here b() only clears the flags, so no view
 * call runs.
 */
public class FragmentHostBinding extends FragmentContainerBinding3 {

    public static final SparseIntArray viewIndices;
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.fragmentContainerView, 1);
    }

    public FragmentHostBinding(d1.n.c component, View view) {
        // Slot 0 is the FrameLayout root and slot 1 the fragment container, hence 2 entries.
        this(component, view, ViewDataBinding.h(component, view, 2, viewIndices));
    }

    private FragmentHostBinding(d1.n.c component, View view, Object[] objArr) {
        super(component, view, 0, (FragmentContainerView) objArr[1]);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        // Returns true while any bit is set, which stays the case until b() runs.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
