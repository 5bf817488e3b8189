/*
 * Concrete binding for a card row with an icon container, an icon and a name. The view array built
 * by mapBindings fills the abstract parent's fields. dirtyFlags then tracks whether one fixed
 * configuration call on the card still has to run. The constructor marks that call pending and
 * asks for a rebind; executeBindings() runs it once and clears the flag; invalidateAll() starts
 * the cycle again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenralio.parent.R;

public class ChildItemBinding2 extends CardItemBinding {

    /**
     * Maps three view ids to array slots 1 to 3, leaving slot 0 for the card that the private
     * constructor casts.
     */
    public static final SparseIntArray viewIndices;
    /**
     * The constructor overwrites this with 1, so -1 only holds between the super call and the
     * constructor body.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.childIconContainer, 1);
        sparseIntArray.put(R.id.childIcon, 2);
        sparseIntArray.put(R.id.childName, 3);
    }

    public ChildItemBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // 4 is the array size: slot 0 for the card plus the three mapped ids.
        this(component, view, mapBindings(component, view, 4, null, viewIndices));
    }

    private ChildItemBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (MaterialCardView) objArr[0], (ImageView) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[3]);
        ((MaterialCardView) objArr[0]).setTag(null);
        // Registers this binding on its root view so DataBindingUtil can find it from the view.
        view.setTag(R.id.dataBinding, this);
        // Only bit 0 is used. Setting it makes hasPendingBindings() report pending work and lets the next executeBindings() make
        // its card call once.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A rebind requested during the pass
        // therefore sets a fresh bit instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With the constructor's value, 1 & 1 is nonzero and the call runs. On a second pass the
        // copy is 0 and nothing happens.
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.applyViewFlags(this.card, false, false, false, false, true, false, true, false);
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Bit 0 was set just above, so the scheduled pass makes the card call once more.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. Returning false means no field change ever marks the
        // binding dirty.
        return false;
    }
}
