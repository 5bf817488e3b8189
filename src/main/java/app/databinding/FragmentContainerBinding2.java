/*
 * Binds the FrameLayout root of the fragment_device_rule_wizard layout together with a
 * FragmentContainerView found by id. No view receives values on rebind, so the dirty bit only
 * tracks whether a pass is pending. The constructor sets the bit and requests a rebind like the
 * other bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenralio.parent.R;

public class FragmentContainerBinding2 extends BaseFragmentContainerBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainerView, 1);
  }

  // views
  public final FrameLayout root;

  public long dirtyFlags = -1;

  public FragmentContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the FragmentContainerView from the id map, and slot 0 becomes the root field.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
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
    // Clearing the flag is the whole rebind, and it is enough to make hasPendingBindings return
    // false afterwards.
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

  /**
   * No variables exist in this layout, so every id is rejected.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
