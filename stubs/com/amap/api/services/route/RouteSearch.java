// Stand-in for the AMap SDK's route search: calculateBusRouteAsyn plans single-line bus trips over the stand-in's lines, answered on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RouteSearch {
    private static final float WALK_LIMIT = 2000; // metres walked to or from a stop at most
    private static final float WALK_SPEED = 1.2f; // metres per second
    private static final float BUS_SPEED = 5f;

    /**
     * Only the bus callback is ever invoked here, since this stub has no walk, drive or ride
     * search, unlike the SDK, which offers calculateWalkRouteAsyn, calculateDriveRouteAsyn and
     * calculateRideRouteAsyn.
     */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A transit query; city is a city code (empty for any), mode and night flag are not used. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final String city;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.city = city;
        }
    }

    private OnRouteSearchListener listener;

    /**
     * This constructor never throws, unlike the SDK's, which throws when privacy consent has not
     * been given.
     */
    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        ArrayList<BusPath> paths = new ArrayList<>();
        JSONArray lines = StubData.get().optJSONArray("lines");
        for (int l = 0; from != null && to != null && l < lines.length(); l++) {
            JSONObject line = lines.optJSONObject(l);
            if (!TextUtils.isEmpty(query.city) && !query.city.equals(line.optString("cityId"))) continue;
            List<JSONObject> stops = stops(line.optJSONArray("stops"));
            // Board at the stop nearest the start, alight at the stop nearest the end: buses run both ways.
            int board = nearest(stops, 0, stops.size(), from);
            int alight = nearest(stops, 0, stops.size(), to);
            float walkTo = distance(stops.get(board), from);
            float walkFrom = distance(stops.get(alight), to);
            if (board == alight || walkTo > WALK_LIMIT || walkFrom > WALK_LIMIT || walkTo + walkFrom >= distance(from, to)) continue;
            float ride = 0;
            for (int i = Math.min(board, alight); i < Math.max(board, alight); i++) ride += distance(stops.get(i), point(stops.get(i + 1)));
            // Riding time, walking time and half the headway of waiting.
            long seconds = Math.round((walkTo + walkFrom) / WALK_SPEED + ride / BUS_SPEED + line.optInt("headway") * 30);
            RouteBusLineItem item = new RouteBusLineItem(line.optString("name"), station(stops.get(board)), station(stops.get(alight)));
            List<BusStep> steps = List.of(new BusStep(walkTo, List.of(item)), new BusStep(walkFrom, List.of()));
            paths.add(new BusPath(seconds, steps, ride, (float) line.optDouble("fare"), walkTo + walkFrom));
        }
        paths.sort(Comparator.comparingLong(Path::getDuration));
        new Handler(Looper.getMainLooper()).post(() -> listener.onBusRouteSearched(new BusRouteResult(paths), 1000));
    }

    private static List<JSONObject> stops(JSONArray ids) {
        JSONArray all = StubData.get().optJSONArray("stops");
        List<JSONObject> stops = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            for (int j = 0; j < all.length(); j++) {
                if (all.optJSONObject(j).optString("id").equals(ids.optString(i))) stops.add(all.optJSONObject(j));
            }
        }
        return stops;
    }

    private static int nearest(List<JSONObject> stops, int start, int end, LatLonPoint p) {
        int best = start;
        for (int i = start; i < end; i++) {
            if (distance(stops.get(i), p) < distance(stops.get(best), p)) best = i;
        }
        return best;
    }

    private static float distance(JSONObject stop, LatLonPoint p) {
        return distance(point(stop), p);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static LatLonPoint point(JSONObject stop) {
        return new LatLonPoint(stop.optDouble("lat"), stop.optDouble("lon"));
    }

    private static BusStationItem station(JSONObject stop) {
        return new BusStationItem(stop.optString("name"), point(stop));
    }
}
