/*
 * Binds a genre row: a ConstraintLayout root holding an icon on a background frame, a title and a
 * switch. The public constructor maps five slots, four of them by id, and the private one passes
 * them to GenreSwitchBinding. executeBindings applies one constant CoroutineUtils.applyViewFlags
 * pattern to the root when bit 1 of dirtyFlags is set. Within this class, only the constructor and
 * invalidateAll set that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class GenreItemBinding extends GenreSwitchBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // None of the four child views carries a binding tag, so their slots 1 to 4 come from this
        // id table; only the root, slot 0, is tagged.
        sViewsWithIds.put(R.id.genreIconBackground, 1);
        sViewsWithIds.put(R.id.genreIcon, 2);
        sViewsWithIds.put(R.id.genreTitle, 3);
        sViewsWithIds.put(R.id.genreSwitch, 4);
    }

    public GenreItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private GenreItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows GenreSwitchBinding's constructor rather than slot order: icon
        // from slot 2, background 1, switch 4, title 3.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (FrameLayout) bindings[1], (SwitchMaterial) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A pass after invalidateAll sees flags 1, so 1 & 1 = 1 and the root setup is reapplied. A
        // second pass with no new invalidation sees 0 and does nothing.
        if ((flags & 1) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected; returning false tells the
        // caller the variable was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
