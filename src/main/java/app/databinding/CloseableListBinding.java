/*
 * Concrete binding for a list screen with a close button, a title and a toolbar under a
 * CoordinatorLayout root. mapBindings places the root at slot 0 and the toolbar, title and list at
 * slots 1 to 3, while viewIndices locates only the close button, at slot 4. The four child views
 * go up to ListScreenBinding's fields. A single dirty bit then drives one pass in
 * executeBindings() that makes one call on the list, one on the title and one on the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenralio.parent.R;

public class CloseableListBinding extends ListScreenBinding {

    /**
     * Only the close button is mapped by id; slots 1 to 3 are filled without an entry in this
     * table.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Root layout cast from slot 0 and kept in this class; the parent holds the other four views.
     */
    public final CoordinatorLayout root;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.closeButton, 4);
    }

    public CloseableListBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Five slots: root, toolbar, title, list and close button.
        this(component, view, mapBindings(component, view, 5, null, viewIndices));
    }

    private CloseableListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Argument order is close button, list, title, toolbar, which is the order
        // ListScreenBinding's constructor takes.
        super(component, view, 0, (ImageView) objArr[4], (RecyclerView) objArr[3], (TextView) objArr[2], (MaterialToolbar) objArr[1]);
        ((RecyclerView) objArr[3]).setTag(null);
        this.root = (CoordinatorLayout) objArr[0];
        this.root.setTag(null);
        ((TextView) objArr[2]).setTag(null);
        ((MaterialToolbar) objArr[1]).setTag(null);
        // Registers this binding on the root view for DataBindingUtil lookups.
        view.setTag(R.id.dataBinding, this);
        // Setting bit 0 here makes the first executeBindings() run its three calls.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and resets under the lock that hasPendingBindings() and invalidateAll() also take.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // All three calls depend on bit 0, so they either all run or none do.
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.applyViewFlags(this.list, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(this.title, true);
            app.util.CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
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
        // Resets to exactly bit 0 and then schedules a pass, so the three calls repeat once.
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
