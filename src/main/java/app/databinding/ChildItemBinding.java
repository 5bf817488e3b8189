/*
 * Binds a list row made of an icon in a container plus title and subtitle texts, and on a full
 * rebind passes rootLayout to CoroutineUtils.applyViewFlags. The public constructor maps the view
 * tree into five slots, and the private one casts them, tags the root and schedules the first
 * rebind. The dirtyFlags field links invalidateAll, hasPendingBindings and executeBindings under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenralio.parent.R;

public class ChildItemBinding extends ListItemBaseBinding {

  /**
   * Views with these ids land in slots 1 to 4; slot 0 is absent from the map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.childIconContainer, 1);
    sViewsWithIds.put(R.id.childIcon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
  }

  public long dirtyFlags = -1;

  public ChildItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ChildItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (FrameLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout.setTag(null);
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
    // Copy-and-clear under the lock, so an invalidateAll arriving while views update sets the bit
    // again and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // After construction the copy is 0x1 and 0x1 & 0x1 is nonzero, so the flags are applied; a
    // later pass with nothing invalidated sees 0 and skips.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.applyViewFlags(this.rootLayout,  true, false, true, false, false, false, false, false);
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
