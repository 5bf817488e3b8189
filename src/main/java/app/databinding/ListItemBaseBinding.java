/*
 * Abstract base for a list item binding with an icon, its container, a ConstraintLayout, and title
 * and subtitle text views; inflate inflates R.layout.adapter_item_location_disambiguation_child
 * through inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final android.widget.ImageView iconView;
    public final android.widget.FrameLayout iconContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * The parameters put subtitleView before titleView, the reverse of the field order, so among
     * the view arguments a subclass passes the subtitle fourth and the title fifth.
     */
    public ListItemBaseBinding(Object bindingComponent, View root, int numBindings
        , android.widget.ImageView iconView, android.widget.FrameLayout iconContainer
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView subtitleView
        , android.widget.TextView titleView) {
        super(bindingComponent, root, numBindings);
        this.iconView = iconView;
        this.iconContainer = iconContainer;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ListItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_location_disambiguation_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
