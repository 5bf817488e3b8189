/*
 * Binds a fixed coordinator-layout screen with a toolbar, a title, a list, an image view and a
 * button, none of which take data. The constructor finds the views with mapBindings, passes five
 * of them to ButtonToolbarBinding and keeps the root itself. A single dirty bit is set there and
 * by invalidateAll, and requestRebind then schedules executeBindings. That method clears the bit
 * under the lock and pushes fixed settings into three views through CoroutineUtils; nothing is
 * observed and no variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;

public class ChildListBindingImpl extends ButtonToolbarBinding  {

    /**
     * Slots 4 and 5 are filled from these ids. Slots 0 to 3 are also read in the constructor, so
     * the 6 passed to mapBindings must stay above 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 0x1 is set after construction. The field starts at -1, but the constructor
     * overwrites it, and hasPendingBindings reports true for any non-zero value.
     */
    public long dirtyFlags = -1L;

    public final CoordinatorLayout rootLayout;

    static {
        viewIdMap.put(R.id.closeBackButton, 4);
        viewIdMap.put(R.id.nextButton, 5);
    }

    public ChildListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    /**
     * Slot 0 is the root, cast to CoordinatorLayout, and slots 1 to 3 are tagged views; each cast
     * throws ClassCastException if that view's type in the layout changes.
     */
    private ChildListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[3]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[2]
                , (MaterialToolbar) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views frees them; the root then
        // carries this binding under R.id.dataBinding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under one lock, so an invalidateAll arriving during the pass sets the
        // bit again and schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Every argument is a constant, so each pass repeats the same settings and a second
            // pass changes nothing more.
            CoroutineUtils.applyViewFlags(this.list, false, false, false, true, false, false, false, false);
            CoroutineUtils.setVisible(this.title, true);
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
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
        // No variables are handled, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
