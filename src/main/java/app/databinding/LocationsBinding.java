/*
 * Binds the fragment_locations screen: the constructor maps eight slots, passes seven of them
 * positionally to BaseLocationsBinding and keeps slot 0 as the ConstraintLayout root. On a full
 * rebind it passes subtitle and toolbar to CoroutineUtils.applyViewFlags. The views whose tags are
 * cleared (subtitle, root, toolbar) are the slots this id map leaves out.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.fenralio.parent.R;
import com.fenralio.parent.ui.common.InsetCenteringSwipeRefreshLayout;

public class LocationsBinding extends BaseLocationsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids cover slots 3 to 7; slots 0 to 2 (root, toolbar, subtitle) are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerBackground, 3);
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.locationsRecyclerView, 6);
    sViewsWithIds.put(R.id.addLocationButton, 7);
  }

  // views
  public final ConstraintLayout root;

  public long dirtyFlags = -1;

  public LocationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LocationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots feed the constructor out of numeric order, for example slot 7 as addLocationButton
    // first and slot 1 as the toolbar last; reordering this map means updating the casts here too.
    super(bindingComponent, root, 0, (MaterialButton) bindings[7], (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[6], (InsetCenteringSwipeRefreshLayout) bindings[5], (MaterialToolbar) bindings[1]);
    this.subtitle.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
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
    // The subtitle gets the same flag pattern as the containers in the other bindings, and the
    // toolbar differs only in the second flag, matching OnboardingBinding4's toolbar.
    if ((dirtyFlags & 0x1L) != 0) {
        app.util.CoroutineUtils.applyViewFlags(this.subtitle,  true, false, true, false, false, false, false, false);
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
