/*
 * Finds seven views of a website row and stores the root constraint layout and two texts in the
 * base fields. It keeps the icon frame and the container in its own fields and tags the root view
 * with this binding. A single dirty bit, set by the constructor and by invalidateAll, makes
 * executeBindings pass both rootLayout and websiteContainer to CoroutineUtils.applyViewFlags with
 * the same fixed flags. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class ConstraintTextBindingImpl extends ConstraintTextBinding {

    /**
     * Slots 3 to 6 are filled from these ids. Slots 0 to 2 have no entry and are reached by their
     * binding tags, so the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.websiteIconBackground, 3);
        sViewsWithIds.put(R.id.websiteIcon, 4);
        sViewsWithIds.put(R.id.websiteTitle, 5);
        sViewsWithIds.put(R.id.websiteSubtitle, 6);
    }

    public final FrameLayout iconFrame;
    public final ConstraintLayout websiteContainer;

    public long mDirtyFlags = -1L;

    public ConstraintTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private ConstraintTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the constraint layout that becomes rootLayout. Slots 0 and 1 become iconFrame
        // and websiteContainer below.
        super(
                component,
                view,
                0,
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[4],
                (FrameLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        // These fields are assigned after super returns because Java runs the base constructor
        // before any subclass field can be set.
        this.iconFrame = (FrameLayout) bindings[0];
        this.iconFrame.setTag(null);
        this.websiteContainer = (ConstraintLayout) bindings[1];
        this.websiteContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both views receive their flags in the same pass, so one invalidateAll refreshes both.
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.websiteContainer, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
