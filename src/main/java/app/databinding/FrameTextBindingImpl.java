package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.component.BindingComponent;
import com.fenralio.parent.R;

import common.ui.view.util.CoroutineUtils;

public class FrameTextBindingImpl extends FrameTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionTitle, 1);
    }

    /**
     * Every bit is set until the constructor narrows it to 0x1, the bit executeBindings checks.
     */
    public long mDirtyFlags = -1L;

    public FrameTextBindingImpl(BindingComponent component, View view) {
        // The 2 covers index 0, the frame, and index 1, the action title.
        this(component, view, ViewDataBinding.h(component, view, 2, sViewsWithIds));
    }

    // bindings holds the views found in the layout, by binding index
    private FrameTextBindingImpl(BindingComponent component, View view, Object[] bindings) {
        super(
                component,
                view,
                0,
                (FrameLayout) bindings[0],
                (TextView) bindings[1]);
        this.frame.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be recovered from
        // that view.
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
