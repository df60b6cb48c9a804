// Stand-in for the AMap SDK's marker: its options, and remove() takes it off the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        onRemove.run();
    }
}
