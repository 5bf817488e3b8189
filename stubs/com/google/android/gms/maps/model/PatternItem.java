// Stand-in for Google Maps' com.google.android.gms.maps.model.PatternItem (a polyline stroke pattern element).
package com.google.android.gms.maps.model;

public class PatternItem {
}
