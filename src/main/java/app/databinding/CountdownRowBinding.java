package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.view.util.CoroutineUtils;
import binding.core.BindingComponent;
import com.fenralio.parent.R;

public class CountdownRowBinding extends EmptyBinding2 {
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public CountdownRowBinding(BindingComponent bindingComponent, View view) {
        // No id map is passed. Both views come from positional slots 0 and 1, which is why both
        // tags are cleared below.
        Object[] bindings = h(bindingComponent, view, 2, null);
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only flag used; setting it here makes the first executeBindings apply
            // the styling.
            this.dirtyFlags = 1L;
        }
        j();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking and zeroing the flags under one lock keeps hasPendingBindings consistent with
        // this pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Styling runs only when bit 0 is set, as it is after construction.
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
}
