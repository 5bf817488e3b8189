/*
 * Binds a row whose ConstraintLayout root holds one title TextView, and exposes both as fields. It
 * has no variables or observed fields. Its only behaviour is applying a constant
 * CoroutineUtils.applyViewFlags pattern to the title, on the first binding pass and after
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;

public class CountdownRowBinding extends EmptyBinding2 {
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public CountdownRowBinding(DataBindingComponent bindingComponent, View view) {
        // No id table is passed, so both slots are filled from binding tags in the layout: slot 0
        // is the root and slot 1 the title.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private CountdownRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        // Both tags are cleared after mapping; from here on the binding reaches the views through
        // its fields.
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Field initializers run before this body, so the -1 default becomes 1 here. Bit 1
            // makes hasPendingBindings true, and requestRebind schedules the first
            // executeBindings.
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
            CoroutineUtils.applyViewFlags(this.titleText, false, false, false, false, true, false, true, false);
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
