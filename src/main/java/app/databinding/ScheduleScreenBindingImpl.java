/*
 * Binds the schedule form screen, which takes no data. mapBindings fills 22 slots, 0 to 11 from
 * tagged views and 12 to 21 by id. Eighteen views go to ScheduleScreenBinding in its parameter
 * order, and four more tagged text views that the parent does not take are kept here. The
 * constructor clears the tags, registers itself on the root, sets the one dirty bit and asks for a
 * rebind. executeBindings then takes and clears that bit and sends fixed CoroutineUtils calls to
 * the eleven tagged views below the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import app.util.CoroutineUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

public class ScheduleScreenBindingImpl extends ScheduleScreenBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Only bit 0x1 is used: it is set by the constructor and invalidateAll and consumed by
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Four tagged text views with no parent parameter, so this class holds them: startTimeView in
     * slot 10, endTimeView in 4, dayView in 6 and repeatView in 8.
     */
    public final MaterialTextView startTimeView;
    public final MaterialTextView endTimeView;
    public final MaterialTextView dayView;
    public final MaterialTextView repeatView;

    static {
        // Slots 12 to 21 are filled from these ids. Slots 0 to 11 are also read in the
        // constructor, so the 22 passed to mapBindings must stay above 21.
        viewIdMap.put(R.id.closeBackButton, 12);
        viewIdMap.put(R.id.saveButton, 13);
        viewIdMap.put(R.id.whenContainer, 14);
        viewIdMap.put(R.id.whereContainer, 15);
        viewIdMap.put(R.id.imeSpaceContainer, 16);
        viewIdMap.put(R.id.imeSpace, 17);
        viewIdMap.put(R.id.bottomSystemBarsSpaceContainer, 18);
        viewIdMap.put(R.id.bottomSystemBarsSpace, 19);
        viewIdMap.put(R.id.imeMinusBottomSystemBarsSpaceContainer, 20);
        viewIdMap.put(R.id.imeMinusBottomSystemBarsSpace, 21);
    }

    public ScheduleScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private ScheduleScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must land on the matching parent parameter; for example slot 19
        // (bottomSystemBarsSpace) goes first and its frame, slot 18, second. Each cast throws
        // ClassCastException if that view's type in the layout changes.
        super(bindingComponent, root, 0
                , (Space) bindings[19]
                , (FrameLayout) bindings[18]
                , (ImageView) bindings[12]
                , (MotionLayout) bindings[0]
                , (Space) bindings[21]
                , (FrameLayout) bindings[20]
                , (Space) bindings[17]
                , (FrameLayout) bindings[16]
                , (EditText) bindings[5]
                , (MaterialButton) bindings[13]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (MaterialToolbar) bindings[1]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[11]
        );
        // motionRoot was assigned by the parent constructor, which has returned by now, so its tag
        // can be cleared here.
        this.motionRoot.setTag(null);
        this.startTimeView = (MaterialTextView) bindings[10];
        this.startTimeView.setTag(null);
        this.endTimeView = (MaterialTextView) bindings[4];
        this.endTimeView.setTag(null);
        this.dayView = (MaterialTextView) bindings[6];
        this.dayView.setTag(null);
        this.repeatView = (MaterialTextView) bindings[8];
        this.repeatView.setTag(null);
        // Tags are cleared for every view in slots 0 to 11; the id-mapped views in 12 to 21 are
        // left alone.
        this.nameInput.setTag(null);
        this.scrollContent.setTag(null);
        this.timeLabel.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        this.whenText.setTag(null);
        this.whereText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find it from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The pass reads and clears the flags in one locked step, so an invalidateAll arriving
        // during the pass sets the bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Eight of the eleven calls share one argument pattern, while scrollContent, titleText
            // and toolbar each get their own. Every value is constant, so repeating a pass
            // reapplies the same settings.
            CoroutineUtils.applyViewFlags(this.startTimeView, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.endTimeView, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.dayView, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.repeatView, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.nameInput, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.scrollContent, false, false, false, true, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.timeLabel, true, false, true, false, false, false, false, false);
            CoroutineUtils.setVisible(this.titleText, true);
            CoroutineUtils.applyViewFlags(this.toolbar, true, true, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.whenText, true, false, true, false, false, false, false, false);
            CoroutineUtils.applyViewFlags(this.whereText, true, false, true, false, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and after each invalidateAll until the next
        // pass.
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
        // No variables are handled, so every id gets false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and this always reports no change.
        return false;
    }
}
