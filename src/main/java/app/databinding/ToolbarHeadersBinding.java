/*
 * Binds a MotionLayout-rooted screen through MotionListBinding. The screen has an icon, two text
 * views, a RecyclerView and several header containers. mapBindings fills nine slots: 0 to 4 by
 * layout tag (the motion root, the icon, the two texts and the list) and 5 to 8 by the id table.
 * The constructor clears the tags on the five tagged views, registers on the root and schedules a
 * pass. When bit 0x1 is set, executeBindings applies one set of applyViewFlags arguments to icon,
 * titleText and subtitleText and a different set to recyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class ToolbarHeadersBinding extends MotionListBinding  {

    /**
     * The ids map to slots 5 to 8, after the five tagged slots. R.id.inlineHeaders at slot 8 is
     * passed as the fourth superclass argument, a ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBackground, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.toolbarHeaders, 7);
        sViewsWithIds.put(R.id.inlineHeaders, 8);
    }

    public ToolbarHeadersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ToolbarHeadersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MotionListBinding's parameter order: slots 1, 0, 3, 8, 4, 5, 6, 2, 7.
        // titleText and subtitleText are both MaterialTextView, so swapping 3 and 2
        // compiles but crosses them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Only the five tag-located views (slots 0 to 4) get setTag(null); the views in slots 5 to
        // 8, reached by id, keep their tags.
        this.icon.setTag(null);
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mark everything dirty and schedule the first binding pass
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether a binding pass is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The single bit test gates all six calls below, so a pass either runs all of them or
        // none.
        if ((dirtyFlags & 0x1L) != 0) {
            app.util.CoroutineUtils.applyViewFlags(this.icon, false, false, false, false, true, false, true, false);
            app.util.CoroutineUtils.setVisible(this.titleText, true);
            // titleText and subtitleText each get setVisible first, then the same
            // applyState arguments as icon.
            app.util.CoroutineUtils.applyViewFlags(this.titleText, false, false, false, false, true, false, true, false);
            app.util.CoroutineUtils.applyViewFlags(this.recyclerView, false, false, false, true, false, false, false, false);
            app.util.CoroutineUtils.setVisible(this.subtitleText, true);
            app.util.CoroutineUtils.applyViewFlags(this.subtitleText, false, false, false, false, true, false, true, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
