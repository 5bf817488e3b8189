// Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap: no renderer; it keeps what the
// code puts on it (markers, circles, polylines, camera, padding, type) so it can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private int mapType = 1;
    private int nextId;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] added = new Marker[1];
        added[0] = new Marker("m" + nextId++, options, () -> markers.remove(added[0]));
        markers.add(added[0]);
        return added[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] added = new Circle[1];
        added[0] = new Circle("ci" + nextId++, options, () -> circles.remove(added[0]));
        circles.add(added[0]);
        return added[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] added = new Polyline[1];
        added[0] = new Polyline("pl" + nextId++, options, () -> polylines.remove(added[0]));
        polylines.add(added[0]);
        return added[0];
    }

    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    /**
     * These read-back lists exist only in this stub; Google Maps' map has no getters for its
     * markers, circles or lines.
     */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }
    public List<Circle> getCircles() { return Collections.unmodifiableList(circles); }
    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }

    public void moveCamera(CameraUpdate update) { cameraPosition = update.position; }

    /** Without a renderer there is nothing to animate: the camera lands where the update ends. */
    public void animateCamera(CameraUpdate update) { cameraPosition = update.position; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** left, top, right, bottom as last set. */
    public int[] getPadding() { return padding.clone(); }

    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * Listeners are only stored here and nothing in this stub calls them, while Google Maps calls
     * them on marker taps and drags.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public OnMarkerClickListener getOnMarkerClickListener() { return markerClickListener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }
    public OnMarkerDragListener getOnMarkerDragListener() { return markerDragListener; }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
