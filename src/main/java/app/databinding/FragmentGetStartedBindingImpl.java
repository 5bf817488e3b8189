/*
 * Finds the ten views of the get-started screen. It hands eight of them to the base class and
 * keeps the root layout and scroll view itself. It then ties the binding to the root view and
 * marks one dirty bit. Each pending pass applies one fixed flag set to the scroll view and another
 * to the toolbar through CoroutineUtils.applyViewFlags. No variables or observable fields are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class FragmentGetStartedBindingImpl extends FragmentGetStartedBinding {

    /**
     * Seven ids fill slots 3 to 9. Slots 0 (root), 1 (toolbar) and 2 (scroll view) come from
     * binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topViews, 3);
        sViewsWithIds.put(R.id.getStartedImage, 4);
        sViewsWithIds.put(R.id.getStartedTitle, 5);
        sViewsWithIds.put(R.id.getStartedButton, 6);
        sViewsWithIds.put(R.id.bottomViews, 7);
        sViewsWithIds.put(R.id.privacyPolicyButton, 8);
        sViewsWithIds.put(R.id.privacyPolicyDisclaimer, 9);
    }

    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;

    public long mDirtyFlags = -1L;

    public FragmentGetStartedBindingImpl(DataBindingComponent component, View view) {
        // The array size of 10 covers slots 0 to 9; the highest slot in use, 9, holds the privacy
        // disclaimer.
        this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private FragmentGetStartedBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bottom views 7, start
        // button 6, image 4, title 5, privacy button 8, disclaimer 9, toolbar 1, top views 3.
        super(
                component,
                view,
                0,
                (LinearLayout) bindings[7],
                (MaterialButton) bindings[6],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (MaterialButton) bindings[8],
                (TextView) bindings[9],
                (MaterialToolbar) bindings[1],
                (LinearLayout) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        // The toolbar came from a tagged slot, so its tag is cleared here once the base class has
        // stored it.
        this.toolbar.setTag(null);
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

        // Example: after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and both views
        // are updated. A second call with no invalidateAll in between finds 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.scrollView, true, false, true, true, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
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
