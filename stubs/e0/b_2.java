// Stand-in for the AMap SDK's POI search (obfuscated e0.b_2): names containing the keyword in the stand-in's POI data, paged, answered on the main looper.
package e0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class b_2 {
    public interface a {
        void a(e0.a result, int code);

        void b(PoiItem item, int code);
    }

    /** The query: keyword, city (name or city code; empty for any), page size C and page number B (from 1). */
    public static class b_3 {
        private final String keyword;
        private final String city;
        private int size = 20;
        private int page = 1;

        public b_3(String keyword, String city, String type) {
            this.keyword = keyword;
            this.city = city;
        }

        public void C(int size) {
            this.size = size;
        }

        public void B(int page) {
            this.page = page;
        }
    }

    private final b_3 query;
    private a listener;

    public b_2(Context context, b_3 query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(a listener) {
        this.listener = listener;
    }

    public void g() {
        ArrayList<PoiItem> found = new ArrayList<>();
        JSONArray pois = StubData.get().optJSONArray("pois");
        int skip = (query.page - 1) * query.size;
        for (int i = 0; i < pois.length() && found.size() < query.size; i++) {
            JSONObject p = pois.optJSONObject(i);
            if (p.optString("name").contains(query.keyword) && inCity(p.optString("city")) && skip-- <= 0) {
                found.add(new PoiItem(new LatLonPoint(p.optDouble("lat"), p.optDouble("lon")), p.optString("name"), p.optString("address")));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new e0.a(found), 1000));
    }

    private boolean inCity(String name) {
        if (TextUtils.isEmpty(query.city) || query.city.equals(name)) return true;
        JSONArray cities = StubData.get().optJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.optJSONObject(i);
            if (c.optString("name").equals(name) && c.optString("cityId").equals(query.city)) return true;
        }
        return false;
    }
}
