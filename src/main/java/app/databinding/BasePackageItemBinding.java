package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of a selectable package card. Subclasses pass five views positionally: icon,
 * checkMarkContainer, card, checkMark, title.
 */
public abstract class BasePackageItemBinding extends ViewDataBinding {

  public final ImageView icon;

  public final MaterialCardView card;

  public final ImageView checkMark;

  public final TextView title;

  public BasePackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout checkMarkContainer, MaterialCardView card, ImageView checkMark,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.checkMark = checkMark;
    this.title = title;
  }
}
