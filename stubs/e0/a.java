// Stand-in for the AMap SDK's POI search result (obfuscated e0.a): e() holds the POIs of the page.
package e0;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class a {
    private final ArrayList<PoiItem> pois;

    a(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> e() {
        return pois;
    }
}
