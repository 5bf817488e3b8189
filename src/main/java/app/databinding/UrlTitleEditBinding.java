/*
 * Binds a LinearLayout holding two EditText fields: slot 0 is the root from its layout tag, slot 1
 * is the URL field and slot 2 is the title field, both found by ID. No values are bound, so
 * executeBindings only clears mDirtyFlags. The constructor still sets bit 0x1 and requests a
 * rebind, so hasPendingBindings reports true until that empty pass has run.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class UrlTitleEditBinding extends TwoInputBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.urlEditText, 1);
        sViewsWithIds.put(R.id.titleEditText, 2);
    }
    // views
    public final LinearLayout root;
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The views are mapped before the superclass constructor needs them.
    public UrlTitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UrlTitleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the title field (slot 2) before the URL field (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
