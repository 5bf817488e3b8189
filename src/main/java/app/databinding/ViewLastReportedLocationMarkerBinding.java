/*
 * Holds the views of the last-reported-location marker layout. inflate adds the layout straight
 * into a parent, and bind looks the views up by id under a root and hands them to the constructor,
 * which keeps the title, container and subtitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenralio.parent.R;

/**
 * Same shape as TextPairRowBinding: a plain view holder with no dirty-flag state.
 */
public final class ViewLastReportedLocationMarkerBinding {
    public final FrameLayout container;
    public final TextView subtitle;
    public final TextView title;

    public ViewLastReportedLocationMarkerBinding(View rootView, View view, TextView textView, FrameLayout frameLayout, TextView textView2) {
        // From bind, title is the view found as R.id.text, container is R.id.textContainer and
        // subtitle is R.id.textOutline.
        this.title = textView;
        this.container = frameLayout;
        this.subtitle = textView2;
    }

    /** Inflates the marker layout, a merge, into parent and binds its views. */
    public static ViewLastReportedLocationMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the new views to parent when parent is non-null, so
        // bind then searches parent itself.
        inflater.inflate(R.layout.view_last_reported_location_marker, parent);
        return bind(parent);
    }

    public static ViewLastReportedLocationMarkerBinding bind(View rootView) {
        // findViewById searches rootView and its descendants and yields null for an id it does not
        // find; that null is stored as is.
        return new ViewLastReportedLocationMarkerBinding(rootView, rootView.findViewById(R.id.markerIcon), rootView.findViewById(R.id.text),
                rootView.findViewById(R.id.textContainer), rootView.findViewById(R.id.textOutline));
    }
}
