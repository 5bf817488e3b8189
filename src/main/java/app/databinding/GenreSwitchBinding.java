/*
 * Abstract holder that stores a row's icon, toggle switch and title as public final fields for
 * subclasses such as GenreItemBinding. It has no static inflate method, so instances come only
 * from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class GenreSwitchBinding extends ViewDataBinding {

    public final ImageView icon;

    public final SwitchMaterial toggleSwitch;

    public final TextView title;

    public static final int layoutId = 0;

    public GenreSwitchBinding(Object obj, View view, int localFieldCount, ImageView imageView, FrameLayout frameLayout, SwitchMaterial switchMaterial, TextView textView) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.toggleSwitch = switchMaterial;
        this.title = textView;
    }
}
