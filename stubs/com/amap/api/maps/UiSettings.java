// Stand-in for the AMap SDK's map UI settings: keeps the zoom-controls flag.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled;

    /**
     * Stored only; no zoom buttons are drawn.
     */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
