/*
 * Binds the fragment_device_info layout: a FrameLayout root in slot 0 and a RecyclerView in slot
 * 1. Mapping uses no id map, so both views are found by their binding tags. The constructor clears
 * both tags, records this binding on the root and schedules a rebind that applies one flag pattern
 * to the list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralio.parent.R;

public class RecyclerFrameBinding2 extends BaseRecyclerBinding {

  public long dirtyFlags = -1;

  // views
  public final FrameLayout root;

  public RecyclerFrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots and a null id map mean mapBindings fills slots 0 and 1 only from tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private RecyclerFrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    // Both slots are cleared because neither view is found by id.
    this.list.setTag(null);
    this.root = (FrameLayout) bindings[0];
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
    // The list gets the same pattern as OnboardingBinding4's list.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.applyViewFlags(this.list,  false, false, false, true, false, false, false, false);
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
