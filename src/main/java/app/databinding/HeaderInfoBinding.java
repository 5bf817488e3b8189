package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class HeaderInfoBinding extends SingleTextBinding {
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public HeaderInfoBinding(d1.n.c component, View view) {
        // No id map is passed. The root is slot 0 and the label slot 1, neither with an id entry.
        this(component, view, ViewDataBinding.h(component, view, 2, null));
    }

    private HeaderInfoBinding(d1.n.c component, View view, Object[] objArr) {
        super(component, view, 0, (MaterialTextView) objArr[1]);
        ((MaterialTextView) objArr[1]).setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Bit 0 marks the calls in b() as pending.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // Both views used here are the two whose tags the constructor cleared.
            f.d.a.d.a.Q3(this.label, true);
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
