/*
 * Finds nine views of the sign-in screen and passes seven of them to the base constructor. It
 * keeps the root layout and scroll view itself, ties the binding to the root view and marks one
 * dirty bit. Each pending pass applies one fixed flag set to the scroll view and another to the
 * toolbar through CoroutineUtils.applyViewFlags. No variables or observable fields are bound, so
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;

import app.util.CoroutineUtils;

public class SignInBindingImpl extends SignInBinding {

    /**
     * Ids fill slots 3 to 8. Slots 0 (root), 1 (toolbar) and 2 (scroll view) have no id entry and
     * come from binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.qr_code_image, 4);
        sViewsWithIds.put(R.id.qr_prompt_message, 5);
        sViewsWithIds.put(R.id.scan_qr_code_btn, 6);
        sViewsWithIds.put(R.id.or, 7);
        sViewsWithIds.put(R.id.sign_in_btn, 8);
    }

    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;

    public long mDirtyFlags = -1L;

    public SignInBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 9, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private SignInBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Base arguments follow the constructor's order: close button 3, text 7, QR image 4,
        // prompt text 5, scan button 6, sign-in button 8, toolbar 1. Slots 0 and 2 are kept below.
        super(component, view, 0,
                (ImageView) bindings[3],
                (TextView) bindings[7],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[8],
                (MaterialToolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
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
        // After the constructor the flags are 0x1, so the first pass updates both views. Later
        // passes update them only after invalidateAll sets the bit again.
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
