/*
 * Concrete binding for the map settings MotionLayout screen; it has no variables. The public
 * constructor maps sixteen slots: 0 to 6 come from binding tags and 7 to 15 from the id table. The
 * private constructor passes fifteen of them to MapSettingsBinding, keeps slot 4 itself as
 * subtitleText, clears the tags of the tagged views and marks the binding dirty. On each pass with
 * bit 1 set, executeBindings gives six views their fixed CoroutineUtils setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.util.CoroutineUtils;
import androidx.databinding.DataBindingComponent;
import com.fenralio.parent.R;
import com.fenralio.parent.ui.common.map.SuspendingMapView;

public class MapSettingsScreenBinding extends MapSettingsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final MaterialTextView subtitleText;

    static {
        // These nine views have ids only. Their slots start at 7, after the seven tagged views,
        // and they include the three containers and three spaces the base constructor expects.
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
        sViewsWithIds.put(R.id.mapView, 9);
        sViewsWithIds.put(R.id.imeSpaceContainer, 10);
        sViewsWithIds.put(R.id.imeSpace, 11);
        sViewsWithIds.put(R.id.bottomSystemBarsSpaceContainer, 12);
        sViewsWithIds.put(R.id.bottomSystemBarsSpace, 13);
        sViewsWithIds.put(R.id.imeMinusBottomSystemBarsSpaceContainer, 14);
        sViewsWithIds.put(R.id.imeMinusBottomSystemBarsSpace, 15);
    }

    public MapSettingsScreenBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen is one more than the highest slot, 15, in the id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private MapSettingsScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts rely on slot numbers: root 0, toolbar 1, title 2, scroll view 3, search field
        // 5, address 6. A slot shift in the layout would show up here as ClassCastException.
        super(bindingComponent, view, 0, (Space) bindings[13], (FrameLayout) bindings[12], (ImageView) bindings[7], (MotionLayout) bindings[0], (Space) bindings[15], (FrameLayout) bindings[14], (Space) bindings[11], (FrameLayout) bindings[10], (TextView) bindings[6], (SuspendingMapView) bindings[9], (EditText) bindings[5], (MaterialButton) bindings[8], (NestedScrollView) bindings[3], (TextView) bindings[2], (MaterialToolbar) bindings[1]);
        // rootLayout was already set from slot 0 by the super constructor, so its tag can be
        // cleared here.
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        // Slot 4 is not a base-class field, so this subclass assigns it itself after super
        // returns.
        this.subtitleText = (MaterialTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.searchField.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Bit 1 marks the one static setup as pending, and requestRebind schedules it rather than
        // running it now.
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
            // The address, subtitle and search field share one flag pattern, the scroll view uses
            // a second and the toolbar a third; the title gets setVisible instead.
            CoroutineUtils.applyViewFlags(this.addressText, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.subtitleText, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.searchField, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.scrollView, false, false, false, true, false, false, false, false);
            CoroutineUtils.setVisible(this.titleText, true);
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with the read-and-clear in executeBindings. The
        // result is true from construction until the first pass, and again after each
        // invalidateAll.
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
        // No variables exist in the layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
