/*
 * Binds a toggle row: a LinearLayout root holding an icon, a title and a SwitchMaterial found by
 * id. The constructor maps four slots, passes three to BaseMotionItemBinding and keeps slot 0 as
 * root. On each full rebind the root goes to CoroutineUtils.applyViewFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenralio.parent.R;

public class MotionItemBinding extends BaseMotionItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 come from these ids, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.motionIcon, 1);
    sViewsWithIds.put(R.id.motionTitle, 2);
    sViewsWithIds.put(R.id.motionSwitch, 3);
  }

  // views
  public final LinearLayout root;

  public long dirtyFlags = -1;

  public MotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the switch before the title, so slot 3 is passed ahead of slot 2.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (SwitchMaterial) bindings[3], (TextView) bindings[2]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Runs only when bit 0x1 was set since the last pass, as after construction or invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.applyViewFlags(this.root,  true, false, true, false, false, false, false, false);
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
