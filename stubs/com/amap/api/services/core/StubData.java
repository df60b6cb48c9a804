// Data of the AMap stand-in: stubs/stubdata.json on the classpath (shared with the app-server stand-in).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StubData {
    private static JSONObject data;

    public static synchronized JSONObject get() {
        if (data == null) {
            try (InputStream in = StubData.class.getResourceAsStream("/stubdata.json")) {
                data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    /** Metres from an entry with "lat" and "lon" to a point. */
    private static float distance(JSONObject entry, double lat, double lon) {
        return AMapUtils.calculateLineDistance(new LatLng(entry.optDouble("lat"), entry.optDouble("lon")), new LatLng(lat, lon));
    }

    public static JSONObject nearest(JSONArray entries, double lat, double lon) {
        JSONObject best = null;
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.optJSONObject(i);
            if (best == null || distance(e, lat, lon) < distance(best, lat, lon)) best = e;
        }
        return best;
    }
}
