/*
 * On a full rebind, the MaterialTextView is made visible through setVisible and the
 * ConstraintLayout container is passed to CoroutineUtils.applyViewFlags. The text view goes to
 * TextBaseBinding's constructor, and the container stays here as its own field. The dirty bit set
 * in the constructor makes the first scheduled pass do both.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenralio.parent.R;

/**
 * Binding for a status text. mapBindings gets two slots and no id map. Slot 0 is the container and slot 1 is
 * the text view.
 */
public class StatusTextBinding extends TextBaseBinding {

  public long dirtyFlags = -1;

  // views
  public final ConstraintLayout container;

  public StatusTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private StatusTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to the base class, which exposes it as textView; slot 0 becomes container below.
    super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
    this.textView.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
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
    // The text is made visible before the container gets the same flag pattern as the other
    // containers, and both run under the same bit.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.setVisible(this.textView, true);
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
