// Stand-in for Google Maps' com.google.android.gms.maps.MapView: draws no map; once created it hands
// its GoogleMap stand-in to each getMapAsync callback on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) deliver();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new GoogleMap();
        deliver();
    }

    /** The map lives from onCreate to onDestroy; a stand-in with no renderer has nothing to pause. */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map = null;
        waiting.clear();
    }

    private void deliver() {
        GoogleMap ready = map;
        for (OnMapReadyCallback callback : waiting) {
            main.post(() -> {
                if (map == ready) callback.onMapReady(ready);
            });
        }
        waiting.clear();
    }
}
