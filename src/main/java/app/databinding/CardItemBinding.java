/*
 * Exposes a card, its icon and its label from one inflated layout. A subclass fills these fields
 * from its view array, and inflate() lets ViewDataBinding choose that subclass by layout id.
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

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView label;

    static {
        bindingVersion = 0;
    }

    /**
     * Arguments run card, icon, frame, label. ChildItemBinding2 passes its array slots 0, 2, 1, 3
     * in that order.
     */
    public CardItemBinding(Object component, View view, int i, MaterialCardView materialCardView, ImageView imageView, FrameLayout frameLayout, TextView textView) {
        super(component, view, i);
        this.card = materialCardView;
        this.icon = imageView;
        this.label = textView;
    }

    /**
     * Uses the default DataBindingComponent, so no other component is supplied on this path.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_dashboard_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
