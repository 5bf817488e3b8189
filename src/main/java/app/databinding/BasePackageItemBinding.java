/*
 * Holds the views of a selectable package card and inflates
 * adapter_item_rules_package_selection_package; PackageItemBinding fills the constructor from its
 * mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

/**
 * Views of a selectable package card. Subclasses pass five views positionally: checkMark,
 * checkMarkContainer, card, icon, title.
 */
public abstract class BasePackageItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final MaterialCardView card;

  public final ImageView checkMark;

  public final TextView title;

  /**
   * Only icon, card, checkMark and title become fields. checkMark and icon are both ImageViews, so
   * swapping those two arguments compiles but shows the check mark where the icon belongs.
   */
  public BasePackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMark, FrameLayout checkMarkContainer, MaterialCardView card, ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.checkMark = checkMark;
    this.title = title;
  }

  public static BasePackageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.adapter_item_rules_package_selection_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
