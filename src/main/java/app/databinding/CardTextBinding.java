/*
 * Exposes a card and one text line from an inflated layout. The subclass supplies the views in
 * argument order, and inflate() resolves the concrete binding through inflateInternal.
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

public abstract class CardTextBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialCardView card;
    public final TextView subtitle;

    static {
        bindingVersion = 0;
    }

    /**
     * subtitle is the first TextView argument. LocationItemBinding passes slot 4 there, which is
     * the view it maps from R.id.locationSubtitle.
     */
    public CardTextBinding(Object component, View view, int i, MaterialCardView materialCardView, ImageView imageView, FrameLayout frameLayout, TextView textView, TextView textView2) {
        super(component, view, i);
        this.card = materialCardView;
        this.subtitle = textView;
    }

    /**
     * Follows the same inflation path as the other abstract bindings, keyed by this layout id.
     */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_dashboard_locations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
