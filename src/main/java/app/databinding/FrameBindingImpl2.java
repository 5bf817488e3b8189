package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import binding.component.BindingComponent;
import com.fenralio.parent.R;

import common.ui.view.util.CoroutineUtils;

public class FrameBindingImpl2 extends FrameBinding2 {

    /**
     * All bits are set until the constructor narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public FrameBindingImpl2(BindingComponent component, View view) {
        super(
                component,
                view,
                0,
                (FrameLayout) ViewDataBinding.h(component, view, 1, null)[0]
        );
        this.frame.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        j();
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
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.frame, true, false, true, false, false, false, false, false);
        }
    }
}
