/*
 * Concrete binding for the sign-in screen. mapBindings fills a seventeen-slot array: the root
 * MotionLayout, the toolbar and the scroll view take slots 0 to 2, and viewIndices maps the
 * remaining fourteen ids to slots 3 to 16. The constructor passes every slot to
 * LoginFormBaseBinding in that class's parameter order, clears the tags on the three views that
 * have no id entry, and registers itself on the root view. One dirty bit then gates
 * executeBindings(), which makes one configuration call on the scroll view and one on the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenralio.parent.R;

public class LoginFormScreenBinding extends LoginFormBaseBinding {

    /**
     * Each text layout sits just before its edit text, and each container just before its Space,
     * giving the pairs 4 and 5, 6 and 7, 8 and 9, 11 and 12, 13 and 14, and 15 and 16.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Replaced by 1 in the constructor before the first rebind request.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.backButton, 3);
        sparseIntArray.put(R.id.domainTextLayout, 4);
        sparseIntArray.put(R.id.domainEditText, 5);
        sparseIntArray.put(R.id.usernameTextLayout, 6);
        sparseIntArray.put(R.id.usernameEditText, 7);
        sparseIntArray.put(R.id.passwordTextLayout, 8);
        sparseIntArray.put(R.id.passwordEditText, 9);
        sparseIntArray.put(R.id.signInButton, 10);
        sparseIntArray.put(R.id.imeSpaceContainer, 11);
        sparseIntArray.put(R.id.imeSpace, 12);
        sparseIntArray.put(R.id.bottomSystemBarsSpaceContainer, 13);
        sparseIntArray.put(R.id.bottomSystemBarsSpace, 14);
        sparseIntArray.put(R.id.imeMinusBottomSystemBarsSpaceContainer, 15);
        sparseIntArray.put(R.id.imeMinusBottomSystemBarsSpace, 16);
    }

    public LoginFormScreenBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 17 slots: 0 to 2 for the root, the toolbar and the scroll view, plus fourteen mapped ids
        // up to 16.
        this(component, view, mapBindings(component, view, 17, null, viewIndices));
    }

    private LoginFormScreenBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        // Slot order after the int: backButton 3, bottomSystemBarsSpace 14 with container 13, root
        // 0, domain edit text 5 with layout 4, imeMinusBottomSystemBarsSpace 16 with 15, imeSpace
        // 12 with 11, password 9 with 8, scroll view 2, sign-in button 10, toolbar 1, and username
        // 7 with 6.
        super(component, view, 0, (ImageView) objArr[3], (Space) objArr[14], (FrameLayout) objArr[13], (MotionLayout) objArr[0], (TextInputEditText) objArr[5], (TextInputLayout) objArr[4], (Space) objArr[16], (FrameLayout) objArr[15], (Space) objArr[12], (FrameLayout) objArr[11], (TextInputEditText) objArr[9], (TextInputLayout) objArr[8], (NestedScrollView) objArr[2], (MaterialButton) objArr[10], (MaterialToolbar) objArr[1], (TextInputEditText) objArr[7], (TextInputLayout) objArr[6]);
        ((MotionLayout) objArr[0]).setTag(null);
        ((NestedScrollView) objArr[2]).setTag(null);
        ((MaterialToolbar) objArr[1]).setTag(null);
        // Registers this binding on the root view so DataBindingUtil can return it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 alone marks the pass in executeBindings() as pending.
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that runs the scroll view and toolbar calls.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets under the lock shared with hasPendingBindings() and
            // invalidateAll().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, the first pass sees 1, so both calls run; later passes see 0 until
        // invalidateAll() sets the bit again.
        if ((dirtyFlags & 1L) != 0L) {
            app.util.CoroutineUtils.applyViewFlags(this.scrollView, false, false, false, true, false, false, false, false);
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
        // Resets to bit 0 and schedules a pass, so both calls repeat once.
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
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
