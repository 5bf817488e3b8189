/*
 * Concrete binding for a title and a subtitle under a ConstraintLayout root. mapBindings fills
 * three slots, with the root at 0 and the two mapped ids at 1 and 2. The text views go to
 * TwoTextBinding, while the root stays in this class. A single dirty bit, set at construction and
 * by invalidateAll(), gates one configuration call on the root in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class TitledItemBinding extends TwoTextBinding {
    /**
     * Maps the title to slot 1 and the subtitle to slot 2.
     */
    public static final SparseIntArray viewIndices;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.subtitle, 2);
    }

    public TitledItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Three slots: the root, the title and the subtitle.
        this(component, view, mapBindings(component, view, 3, null, viewIndices));
    }

    private TitledItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Slot 2, the subtitle, goes first because TwoTextBinding stores its first TextView as
        // subtitleView; slot 1 becomes titleView.
        super(component, view, 0, (TextView) objArr[2], (TextView) objArr[1]);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        // Registers this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears in one locked step, so a bit set during the pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After construction the copy is 1, so the root call runs once; the flags are then 0 until
        // invalidateAll().
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.applyViewFlags(this.root, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Resets to bit 0, and the requested pass repeats the root call.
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
