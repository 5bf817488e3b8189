/*
 * Abstract binding exposing a row root, its icon and two text lines. The subclass passes views
 * from its array, and inflate() goes through inflateInternal with this layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class IconTitleBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    static {
        bindingVersion = 0;
    }

    /**
     * The first TextView argument becomes subtitle and the second becomes title.
     * IconTitleItemBinding therefore passes slot 4, the subtitle id, before slot 3, the title id.
     */
    public IconTitleBinding(Object component, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, TextView textView, TextView textView2) {
        super(component, view, i);
        this.root = constraintLayout;
        this.icon = imageView;
        this.title = textView2;
        this.subtitle = textView;
    }

    /**
     * Uses the default component; attachToRoot follows LayoutInflater's meaning.
     */
    public static IconTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_location_wizard_location_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
