package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralio.parent.R;

/**
 * Two slots and no id map. Slot 0 is the FrameLayout root and slot 1 is the RecyclerView exposed
 * as list.
 */
public class RecyclerFrameBinding2 extends BaseRecyclerBinding {

  public long dirtyFlags = -1;

  // views
  public final FrameLayout root;

  public RecyclerFrameBinding2(d1.n.c bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, null));
  }

  private RecyclerFrameBinding2(d1.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    // Both views lose their plain tags. The binding goes under the keyed R.id.dataBinding tag,
    // which setTag(null) does not touch.
    this.list.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    j();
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
    // Runs only on the initial bit 0x1.
    if ((dirtyFlags & 0x1L) != 0) {
        f.d.a.d.a.G(this.list,  false, false, false, true, false, false, false, false);
    }
  }
}
