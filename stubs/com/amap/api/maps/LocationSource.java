// Stand-in for the AMap SDK's location source of the map's location layer.
package com.amap.api.maps;

public interface LocationSource {
    interface OnLocationChangedListener {
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
