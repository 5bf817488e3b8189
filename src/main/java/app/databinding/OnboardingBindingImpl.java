/*
 * Concrete binding for the onboarding screen. mapBindings fills a six-slot array: slots 4 and 5
 * come from view ids, slots 1 to 3 from binding tags, and slot 0 is the root CoordinatorLayout.
 * The private constructor casts these into the base fields, clears the tags and marks bit 0 dirty,
 * so executeBindings() can run three fixed view setups through CoroutineUtils. The dirty flag is
 * read and written under the instance lock.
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
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;

public class OnboardingBindingImpl extends OnboardingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final CoordinatorLayout onboardingRoot;

    static
    {
        // Only the two buttons are located by id; the toolbar, title and RecyclerView are found
        // through their tags instead.
        sViewsWithIds.put(R.id.closeBackButton, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
    }

    /**
     * constructs with the provided view.
     *
     * @param rootView View which should be used as the root.
     */
    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
    }

    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots map to fields as follows: 4 is closeBackButton, 5 nextButton, 3 recyclerView, 2
        // title and 1 toolbar.
        super(bindingComponent, rootView, 0, (ImageView) bindings[4], (MaterialButton) bindings[5],
                (RecyclerView) bindings[3], (TextView) bindings[2], (MaterialToolbar) bindings[1]);
        this.onboardingRoot = (CoordinatorLayout) bindings[0];
        this.onboardingRoot.setTag(null);
        // Views found by tag have that tag cleared after mapping, which is why only these three
        // are reset, plus the root.
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 0 makes the first executeBindings() apply the three view setups below.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Applies pending bindings and clears the pending flags.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes the view and eight fixed booleans; the values change only through
            // code edits, not through bound data.
            app.util.CoroutineUtils.applyViewFlags(recyclerView, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(title, true);
            app.util.CoroutineUtils.applyViewFlags(toolbar, true, true, true, false, false, false, false, false);
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0L) {
                    return true;
                }
                return false;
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
