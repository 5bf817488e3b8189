package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

/**
 * Binding for a status text. h gets two slots and no id map. Slot 0 is the container and slot 1 is
 * the text view.
 */
public class StatusTextBinding extends TextBaseBinding {

  /**
   * Java runs this initializer only after super(...) returns, so the field still reads 0 during
   * the superclass constructor. This constructor then replaces -1 with 0x1.
   */
  public long dirtyFlags = -1;

  // views
  public final ConstraintLayout container;

  public StatusTextBinding(d1.n.c bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, null));
  }

  private StatusTextBinding(d1.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
    this.textView.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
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
    if ((dirtyFlags & 0x1L) != 0) {
        f.d.a.d.a.Q3(this.textView, true);
        f.d.a.d.a.G(this.container,  true, false, true, false, false, false, false, false);
    }
  }
}
