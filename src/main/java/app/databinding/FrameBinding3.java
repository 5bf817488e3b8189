/*
 * On each full rebind, the FrameLayout root is passed to CoroutineUtils.applyViewFlags with the
 * same flag pattern that ChildItemBinding and DurationBinding use. The view tree is mapped into
 * one slot, the root is tagged with this binding, and the first rebind is scheduled from the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

/**
 * Single-slot binding whose only view is the FrameLayout root. mapBindings gets no id map.
 */
public class FrameBinding3 extends BaseFrameBinding {

  public long dirtyFlags = -1;

  // views
  public final FrameLayout root;

  public FrameBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // With one slot and no id map, only the root view can be returned, and it must be tagged for
    // mapBindings to place it in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FrameBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // The local copy is taken and cleared under the lock, then used outside it, so an
    // invalidateAll racing with this pass triggers a fresh pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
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
