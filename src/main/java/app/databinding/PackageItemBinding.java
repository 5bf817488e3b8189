/*
 * Binds a selectable package card: four views found by id plus a card and a LinearLayout. The
 * constructor maps six slots, hands five to BasePackageItemBinding, keeps slot 1 as the field
 * named root and clears the tags of root and card. On each full rebind it passes that LinearLayout
 * to CoroutineUtils.applyViewFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenralio.parent.R;

public class PackageItemBinding extends BasePackageItemBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 come from these ids; slots 0 and 1 are absent from the map.
    sViewsWithIds.put(R.id.packageIcon, 2);
    sViewsWithIds.put(R.id.packageName, 3);
    sViewsWithIds.put(R.id.checkMarkContainer, 4);
    sViewsWithIds.put(R.id.checkMark, 5);
  }

  // views
  public final LinearLayout root;

  public long dirtyFlags = -1;

  public PackageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PackageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The card comes from slot 0 and the field named root from slot 1, so here root means the
    // inner LinearLayout, not necessarily the view passed in as root.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (FrameLayout) bindings[4], (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]);
    this.root = (LinearLayout) bindings[1];
    this.root.setTag(null);
    this.card.setTag(null);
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
        // The only flag pattern in these bindings with the fifth and seventh flags set.
        app.util.CoroutineUtils.applyViewFlags(this.root,  false, false, false, false, true, false, true, false);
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
