/*
 * Concrete binding for a row with an icon in a container plus a title and a subtitle under a
 * ConstraintLayout root. mapBindings fills five slots, taking the ids in viewIndices and putting
 * the root at slot 0. The constructor forwards the slots to IconTitleBinding in that class's
 * parameter order. A single dirty bit, set at construction and by invalidateAll(), gates the one
 * configuration call that executeBindings() makes on the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class IconTitleItemBinding extends IconTitleBinding {

    /**
     * Slots 1 to 4 hold the icon container, the icon, the title and the subtitle.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.iconContainer, 1);
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.subtitle, 4);
    }

    public IconTitleItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Five slots: the root plus four mapped ids.
        this(component, view, mapBindings(component, view, 5, null, viewIndices));
    }

    private IconTitleItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // The root is read back from the parent's field, which super() has already set from slot
        // 0.
        super(component, view, 0, (ConstraintLayout) objArr[0], (ImageView) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[4], (TextView) objArr[3]);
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
            // Copies and clears in one locked step so that a bit set during the pass survives for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After construction the copy is 1, so the root call runs; an immediate second pass sees 0
        // and skips it.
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
        // Resets to bit 0 and requests a pass that makes the root call again.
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
