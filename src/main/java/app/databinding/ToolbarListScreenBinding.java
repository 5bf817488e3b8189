/*
 * Concrete binding for a CoordinatorLayout list screen; it has no variables. The public
 * constructor maps five slots: 0 to 3 from binding tags, and the done button into slot 4 from the
 * id table. The private one hands slots 1 to 4 to ToolbarListBinding, clears the four tags and
 * marks bit 1 dirty. executeBindings then sets up the list, title and toolbar once per
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class ToolbarListScreenBinding extends ToolbarListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final CoordinatorLayout rootLayout;

    static {
        // The done button has no binding tag, so it is placed by id in slot 4, after the four
        // tagged views.
        sViewsWithIds.put(R.id.doneButton, 4);
    }

    public ToolbarListScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ToolbarListScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on slot numbers; a layout change that moves a view to another slot
        // would surface here as ClassCastException.
        super(bindingComponent, view, 0, (MaterialButton) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2], (MaterialToolbar) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Storing the binding on the root lets the library look it up from that view later.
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
        if ((flags & 1) != 0) {
            // The list, title and toolbar each get a different fixed setup; these run again only
            // after invalidateAll sets bit 1.
            CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
            CoroutineUtils.setVisible(this.titleText, true);
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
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
        // requestRebind schedules the pass rather than running it at once, so several
        // invalidations before the next frame lead to a single executeBindings call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
