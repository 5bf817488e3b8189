/*
 * Plain holder for two text views and a FrameLayout inside a parent view, found by id without
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenralio.parent.R;

public final class TextPairRowBinding {
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

    /**
     * title is the first TextView argument and subtitle the second.
     */
    public TextPairRowBinding(View rootView, View view, TextView textView, FrameLayout frameLayout, TextView textView2) {
        this.title = textView;
        this.container = frameLayout;
        this.subtitle = textView2;
    }

    /** Inflates the marker layout, a merge, into parent and binds its views. */
    public static TextPairRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_location_center_marker, parent);
        // Binds against parent because a merge layout has no root of its own, so its children are
        // added directly to parent.
        return bind(parent);
    }

    public static TextPairRowBinding bind(View rootView) {
        // findViewById returns null for an id it cannot find, so a field can be null. markerIcon
        // goes to the view argument, text to title, textContainer to container, and textOutline to
        // subtitle.
        return new TextPairRowBinding(rootView, rootView.findViewById(R.id.markerIcon), rootView.findViewById(R.id.text),
                rootView.findViewById(R.id.textContainer), rootView.findViewById(R.id.textOutline));
    }
}
