// Stand-in for Google Maps' com.google.android.gms.maps.model.Circle: a circle kept on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

/**
 * Has no visibility, z-index, tag or click settings, unlike Google Maps' Circle.
 */
public final class Circle {
    private final String id;
    private final Runnable removal;
    private LatLng center;
    private double radius;
    private int strokeColor, fillColor;
    private float strokeWidth;

    /** removal takes the circle off its map. */
    public Circle(String id, CircleOptions options, Runnable removal) {
        this.id = id;
        this.removal = removal;
        center = options.getCenter();
        radius = options.getRadius();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
        fillColor = options.getFillColor();
    }

    public String getId() { return id; }
    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { strokeWidth = width; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }

    public void remove() { removal.run(); }
}
