/*
 * Declares typed view fields for the adapter_item_applock_app layout and a factory that inflates
 * it. A subclass constructor supplies the views once, and they stay fixed for the life of the
 * binding. LOCAL_FIELD_COUNT is 0, so no observed fields are tracked. iconView and badgeView are
 * both ImageView, so passing them in swapped order still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView badgeView;
    public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.ImageView badgeView
        , android.widget.FrameLayout iconBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

    /**
     * root supplies the layout params for the inflated view, and attachToRoot decides whether the
     * view is also added to root.
     */
    public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_applock_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
