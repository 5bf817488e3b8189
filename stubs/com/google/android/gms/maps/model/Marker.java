// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker kept on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

/**
 * Has no title, snippet, info window, alpha, rotation, visibility or tag, which Google Maps'
 * Marker has.
 */
public final class Marker {
    private final String id;
    private final Runnable removal;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU, anchorV;
    private String contentDescription;
    private boolean draggable;
    private float zIndex;

    /** removal takes the marker off its map. */
    public Marker(String id, MarkerOptions options, Runnable removal) {
        this.id = id;
        this.removal = removal;
        setPosition(options.getPosition());
        icon = options.getIcon();
        setAnchor(options.getAnchorU(), options.getAnchorV());
        contentDescription = options.getContentDescription();
        draggable = options.isDraggable();
        zIndex = options.getZIndex();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latlng;
    }

    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor descriptor) { icon = descriptor; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public String getContentDescription() { return contentDescription; }
    public void setContentDescription(String description) { contentDescription = description; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    public void remove() { removal.run(); }
}
