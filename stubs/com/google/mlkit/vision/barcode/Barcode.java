// Stand-in for ML Kit's com.google.mlkit.vision.barcode.Barcode: one code found in a frame.
package com.google.mlkit.vision.barcode;

import android.graphics.Point;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;
    private final Point[] cornerPoints;

    public Barcode(String rawValue, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.cornerPoints = cornerPoints;
    }

    public String getRawValue() {
        return rawValue;
    }

    /** Corners clockwise from the code's top-left, in the upright frame's pixels. */
    public Point[] getCornerPoints() {
        return cornerPoints;
    }
}
