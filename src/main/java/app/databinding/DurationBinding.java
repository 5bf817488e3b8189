/*
 * Binds a duration row: a FrameLayout container holding a durationText view, and on each full
 * rebind passes the container to CoroutineUtils.applyViewFlags. The public constructor maps two
 * slots, the private one hands them to BaseDurationBinding, tags the root and schedules the first
 * rebind; dirtyFlags carries pending work between calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class DurationBinding extends BaseDurationBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the text is found by id; the container fills slot 0, which this map does not cover.
    sViewsWithIds.put(R.id.durationText, 1);
  }

  public long dirtyFlags = -1;

  public DurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[0]);
    // Clearing the container's tag and storing this binding under R.id.dataBinding on root lets
    // the library find the binding from its root view.
    this.container.setTag(null);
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
    // The single bit 0x1 stands for a full rebind; invalidateAll and the constructor set it, and
    // this pass clears it.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.applyViewFlags(this.container,  true, false, true, false, false, false, false, false);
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
