package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class InformationTextBinding extends InformationBinding {
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.information_text, 1);
    }

    public InformationTextBinding(d1.n.c component, View view) {
        // Slot 0 is the root ConstraintLayout and slot 1 the message text, hence 2 entries.
        this(component, view, ViewDataBinding.h(component, view, 2, viewIndices));
    }

    private InformationTextBinding(d1.n.c component, View view, Object[] objArr) {
        super(component, view, 0, (ConstraintLayout) objArr[0], (MaterialTextView) objArr[1]);
        // root was already assigned by the superclass constructor from slot 0.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public void b() {
        long dirtyFlags;
        // Read and clear happen under the same lock d() uses, so d() never sees a torn 64-bit
        // value or an uncleared flag mid-pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            f.d.a.d.a.G(this.root, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
