/*
 * Binds the fragment_date_time_selection layout: the constructor maps six slots, passes five
 * positionally to BaseOnboardingBinding and keeps slot 0 as the CoordinatorLayout root. On a full
 * rebind it applies one flag pattern to the list, makes the title visible through setVisible and
 * applies the toolbar pattern shared with LocationsBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;

public class OnboardingBinding4 extends BaseOnboardingBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two buttons are found by id, in slots 4 and 5; slots 1 to 3 (toolbar, title, list)
    // and the root come without an id, and those are the views whose tags the constructor clears.
    sViewsWithIds.put(R.id.closeBackButton, 4);
    sViewsWithIds.put(R.id.nextButton, 5);
  }

  // views
  public final CoordinatorLayout root;

  public long dirtyFlags = -1;

  public OnboardingBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private OnboardingBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is icon from slot 4, list from 3, button from 5, title from 2 and toolbar from 1,
    // as BaseOnboardingBinding's parameters demand.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (RecyclerView) bindings[3], (MaterialButton) bindings[5], (TextView) bindings[2], (MaterialToolbar) bindings[1]);
    this.list.setTag(null);
    this.root = (CoordinatorLayout) bindings[0];
    this.root.setTag(null);
    this.title.setTag(null);
    this.toolbar.setTag(null);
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
    if ((dirtyFlags & 0x1L) != 0) {
        // The list gets the pattern RecyclerFrameBinding2 gives its list, with only the fourth
        // flag set. All three calls run under one bit, so a single invalidateAll reapplies every
        // one of them.
        app.util.CoroutineUtils.applyViewFlags(this.list,  false, false, false, true, false, false, false, false);
        app.util.CoroutineUtils.setVisible(this.title,  true);
        app.util.CoroutineUtils.applyViewFlags(this.toolbar,  true, true, true, false, false, false, false, false);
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
