/*
 * Binds a list-item layout with a frame root, two nested constraint layouts and two text views,
 * none fed by data. The constructor takes the two text views by id in slots 3 and 4 and the three
 * layouts from slots 0 to 2. It passes slot 2 and the texts to AdapterItemLocationsLocationBinding
 * and keeps slots 0 and 1 itself. After the single dirty bit is set and a rebind requested,
 * executeBindings sends the same fixed CoroutineUtils flags to rootLayout and subRoot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CoroutineUtils;

import com.fenralio.parent.R;

public class LocationItemBindingImpl extends AdapterItemLocationsLocationBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final FrameLayout rootFrame;
    public final ConstraintLayout subRoot;

    static {
        viewIdMap.put(R.id.locationTitle, 3);
        viewIdMap.put(R.id.locationSubtitle, 4);
    }

    public LocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 2 come from tagged views and 3 and 4 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (locationSubtitle) is passed before slot 3 (locationTitle), so the arguments
        // follow the parent's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // rootLayout is inherited from the parent type and is not declared here.
        this.rootLayout.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subRoot = (ConstraintLayout) bindings[1];
        this.subRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both layouts get identical flag values, and no pass touches the text views.
        if ((dirtyFlags & 0x1L) != 0) {
            CoroutineUtils.applyViewFlags(this.rootLayout, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.subRoot, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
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
