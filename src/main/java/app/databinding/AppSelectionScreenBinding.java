/*
 * Concrete binding for a CoordinatorLayout screen with a toolbar, title, footer frame, list and
 * buttons; it has no variables. The public constructor asks mapBindings for nine slots. The
 * private one hands them to AppSelectionBinding by index, clears the layout tags and marks itself
 * dirty. executeBindings then runs a fixed setup on three views whenever bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class AppSelectionScreenBinding extends AppSelectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final CoordinatorLayout rootLayout;

    static {
        // These five views have ids but no binding tag, so they get slots 4 to 8 from this table.
        // Slots 1 to 3 come from binding tags in the layout, and slot 0 is the root.
        sViewsWithIds.put(R.id.closeBackButton, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
        sViewsWithIds.put(R.id.appSelectionRecyclerView, 6);
        sViewsWithIds.put(R.id.selectAllBackground, 7);
        sViewsWithIds.put(R.id.allButton, 8);
    }

    public AppSelectionScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private AppSelectionScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the slot numbers. A layout or id-table change that moves a view to
        // another slot makes the wrong cast fail here with ClassCastException.
        super(bindingComponent, view, 0, (MaterialButton) bindings[8], (RecyclerView) bindings[6], (ImageView) bindings[4], (MaterialButton) bindings[5], (LinearLayout) bindings[7], (FrameLayout) bindings[3], (TextView) bindings[2], (MaterialToolbar) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Only the tagged views (root, footer, title, toolbar) have their tags cleared, because
        // the binding markers are no longer needed once mapping is done.
        this.rootLayout.setTag(null);
        this.footerFrame.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The field initializer ran just before this body, so the -1 default is replaced by 1.
            // requestRebind then schedules the first pass.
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
            // These three calls run only on the first pass or after invalidateAll. The flag
            // pattern given to CoroutineUtils is a constant per view, and the title gets
            // setVisible instead.
            CoroutineUtils.applyViewFlags(this.footerFrame, true, false, true, true, false, false, false, false);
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
