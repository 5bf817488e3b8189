/*
 * Concrete binding for a location card with an icon container, an icon, a title and a subtitle.
 * mapBindings fills five slots, with the card at 0 and the mapped ids at 1 to 4, and the
 * constructor forwards them to CardTextBinding. One dirty bit gates a single configuration call on
 * the card in executeBindings(). Construction and invalidateAll() set that bit and request a
 * rebind.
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

public class LocationItemBinding extends CardTextBinding {

    /**
     * Slots 1 to 4 hold the icon container, the icon, the title and the subtitle.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Replaced by 1 in the constructor before the first rebind request.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.locationIconContainer, 1);
        sparseIntArray.put(R.id.locationIcon, 2);
        sparseIntArray.put(R.id.locationTitle, 3);
        sparseIntArray.put(R.id.locationSubtitle, 4);
    }

    public LocationItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Five slots: the card plus four mapped ids.
        this(component, view, mapBindings(component, view, 5, null, viewIndices));
    }

    private LocationItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Slot 4, the subtitle view, is the first TextView passed, and CardTextBinding stores that
        // one as subtitle.
        super(component, view, 0, (MaterialCardView) objArr[0], (ImageView) objArr[2], (FrameLayout) objArr[1], (TextView) objArr[4], (TextView) objArr[3]);
        ((MaterialCardView) objArr[0]).setTag(null);
        // Registers this binding on the card for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 1 means the first executeBindings() makes the card call. Afterwards the flags are 0
            // and hasPendingBindings() returns false.
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that consumes bit 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The copy and the reset share one lock with hasPendingBindings(), so no bit set
        // concurrently is dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 is the only flag, so this test is true exactly on the first pass after
        // construction or after invalidateAll().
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
        // Resets to bit 0 so that the next pass repeats the card call.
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
