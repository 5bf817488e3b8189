// Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a line kept on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no z-index, visibility, geodesic, caps, joints or tag, which Google Maps' Polyline has.
 */
public final class Polyline {
    private final String id;
    private final Runnable removal;
    private List<LatLng> points;
    private int color;
    private float width;
    private List<PatternItem> pattern;

    /** removal takes the line off its map. */
    public Polyline(String id, PolylineOptions options, Runnable removal) {
        this.id = id;
        this.removal = removal;
        setPoints(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        pattern = options.getPattern();
    }

    public String getId() { return id; }
    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public List<PatternItem> getPattern() { return pattern; }
    public void setPattern(List<PatternItem> pattern) { this.pattern = pattern; }

    public void remove() { removal.run(); }
}
