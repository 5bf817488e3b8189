/*
 * Binds a layout split into several top-level views, mapping all of them into one eighteen-slot
 * array. Two ConstraintLayouts fill slots 0 and 1 by tag; bars, labels, barriers and details fill
 * slots 2 to 17 by id. Every root is tagged with this binding, while roots[0] serves as the base
 * class's root. No view receives values on rebind, so executeBindings only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;
import com.fenralio.parent.ui.child.BarView;

public class UsageBarsBinding extends BaseUsageBarsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 and 1 are absent from this map, and they are the two layouts whose tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.minBarStorageLabel, 2);
    sViewsWithIds.put(R.id.minBarBatteryLabel, 3);
    sViewsWithIds.put(R.id.minBarBarStartBarrier, 4);
    sViewsWithIds.put(R.id.minBarBarEndBarrier, 5);
    sViewsWithIds.put(R.id.minBarStorageBar, 6);
    sViewsWithIds.put(R.id.minBarBatteryBar, 7);
    sViewsWithIds.put(R.id.minBarStorageDetails, 8);
    sViewsWithIds.put(R.id.minBarPositioningStorageDetails, 9);
    sViewsWithIds.put(R.id.minBarBatteryDetails, 10);
    sViewsWithIds.put(R.id.minBarPositioningBatteryDetails, 11);
    sViewsWithIds.put(R.id.maxBarStorageLabel, 12);
    sViewsWithIds.put(R.id.maxBarBatteryLabel, 13);
    sViewsWithIds.put(R.id.maxBarStorageBar, 14);
    sViewsWithIds.put(R.id.maxBarBatteryBar, 15);
    sViewsWithIds.put(R.id.maxBarStorageDetails, 16);
    sViewsWithIds.put(R.id.maxBarBatteryDetails, 17);
  }

  public long dirtyFlags = -1;

  /**
   * roots must be non-empty, since the private constructor reads roots[0].
   */
  public UsageBarsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, collectBindings(bindingComponent, roots));
  }

  // Maps the views of every root into one bindings array.
  private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    // Uses the array overload of mapBindings, which fills a single array of eighteen slots across
    // all roots.
    return mapBindings(bindingComponent, roots, 18, null, sViewsWithIds);
  }

  private UsageBarsBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // For example, R.id.maxBarBatteryBar maps to slot 15, which is cast to BarView and passed
    // first, becoming maxBatteryBar. Slot 1 becomes batteryBarLayout and slot 0 storageBarLayout.
    super(bindingComponent, roots[0], 0, (BarView) bindings[15], (TextView) bindings[17], (TextView) bindings[13], (ConstraintLayout) bindings[1], (BarView) bindings[14], (TextView) bindings[16], (TextView) bindings[12], (Barrier) bindings[5], (Barrier) bindings[4], (BarView) bindings[7], (TextView) bindings[10], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[11], (TextView) bindings[9], (BarView) bindings[6], (TextView) bindings[8], (TextView) bindings[2]);
    this.batteryBarLayout.setTag(null);
    this.storageBarLayout.setTag(null);
    // Each root gets the tag, so the binding can be looked up from any of them, not only roots[0].
    for (View root : roots) {
        root.setTag(R.id.dataBinding, this);
    }
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the bit is the whole rebind, so hasPendingBindings reports false afterwards.
    synchronized(this) {
        this.dirtyFlags = 0;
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
