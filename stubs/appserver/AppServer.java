// Stand-in for the app's own server (HttpClientManager.baseUrl, and the ad SDK's feedback path): answers POST JSON from stubdata.json.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AppServer extends Dispatcher {
    /** Stops within this many metres of the asked point are "near". */
    public static final double STOP_RADIUS = 3000;
    /** Scenic spots within this many metres are listed. */
    public static final double SPOT_RADIUS = 50000;
    /** Minutes a bus takes from one stop to the next. */
    public static final int MINUTES_PER_STOP = 2;

    /** Feedback contents received, in order. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    public final JSONObject data;
    public final MockWebServer server = new MockWebServer();

    public AppServer() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("/stubdata.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server.setDispatcher(this);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free one). */
    public static AppServer start(int port) throws IOException {
        AppServer appServer = new AppServer();
        appServer.server.start(InetAddress.getByName("127.0.0.1"), port);
        return appServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        // Route by path segments, so "//api/bus/x" and "/api/bus/x" both reach "api/bus/x".
        String path = recorded.getRequestUrl().pathSegments().stream().filter(segment -> !segment.isEmpty()).collect(Collectors.joining("/"));
        JSONObject request = JSON.parseObject(recorded.getBody().readUtf8());
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(answer(path, request == null ? new JSONObject() : request).toJSONString());
    }

    public JSONObject answer(String path, JSONObject request) {
        switch (path) {
            case "api/bus/nearBus":
                return nearBus(point(request.getString("location")));
            case "api/bus/weather":
                return weather(request.getString("cityId"));
            case "api/bus/busDetail":
                return busDetail(request.getString("id"));
            case "api/bus/scenicSpotList":
                return scenicSpots(point(request.getString("location")));
            case "api/bus/busLineDetail":
                return lineDetail(request.getString("name"));
            case "api/bus/addFeedback":
            case "api/ad/feedback":
                return addFeedback(request.getString("content"));
            default:
                return code(404, "no such path: " + path);
        }
    }

    public JSONObject nearBus(double[] point) {
        if (point == null) return code(400, "location is \"lng,lat\"");
        JSONArray stops = new JSONArray();
        for (JSONObject stop : nearest(list("stops"), point, STOP_RADIUS)) {
            JSONObject item = new JSONObject();
            item.put("id", stop.getString("id"));
            item.put("name", stop.getString("name"));
            item.put("distance", Math.round(metres(point, stop)) + "m");
            item.put("location", stop.getString("lon") + "," + stop.getString("lat"));
            item.put("busstops", list("lines").stream().filter(line -> line.getJSONArray("stops").contains(stop.getString("id")))
                    .map(line -> line.getString("name")).collect(Collectors.toList()));
            stops.add(item);
        }
        return code(200, "ok").fluentPut("data", stops);
    }

    public JSONObject weather(String cityId) {
        JSONObject weather = find("weather", "cityId", cityId);
        if (weather == null) return code(404, "unknown city: " + cityId);
        JSONObject item = new JSONObject();
        item.put("weather", weather.getString("weather"));
        // The app appends the unit itself.
        item.put("temperature", weather.getString("temperature").replace("℃", ""));
        return code(200, "ok").fluentPut("data", item);
    }

    public JSONObject busDetail(String id) {
        if (find("stops", "id", id) == null) return code(404, "unknown stop: " + id);
        int minute = LocalTime.now().toSecondOfDay() / 60;
        JSONArray lines = new JSONArray();
        for (JSONObject line : list("lines")) {
            List<String> stopIds = line.getJSONArray("stops").toJavaList(String.class);
            if (!stopIds.contains(id)) continue;
            // A bus leaves the first stop every headway minutes from midnight.
            int headway = line.getIntValue("headway");
            int wait = headway - Math.floorMod(minute - stopIds.indexOf(id) * MINUTES_PER_STOP, headway);
            JSONObject item = new JSONObject();
            item.put("name", line.getString("name"));
            item.put("end_stop", find("stops", "id", stopIds.get(stopIds.size() - 1)).getString("name"));
            item.put("time", wait + "分钟");
            lines.add(item);
        }
        return code(200, "ok").fluentPut("data", new JSONObject().fluentPut("buslines", lines));
    }

    public JSONObject scenicSpots(double[] point) {
        if (point == null) return code(400, "location is \"lng,lat\"");
        JSONArray spots = new JSONArray();
        for (JSONObject spot : nearest(list("spots"), point, SPOT_RADIUS)) {
            JSONObject item = new JSONObject();
            item.put("name", spot.getString("name"));
            item.put("content", spot.getString("content"));
            item.put("location", new JSONObject().fluentPut("lat", spot.getString("lat")).fluentPut("lon", spot.getString("lon")));
            spots.add(item);
        }
        return code(200, "ok").fluentPut("data", spots);
    }

    public JSONObject lineDetail(String name) {
        JSONObject line = find("lines", "name", name);
        if (line == null) return code(404, "unknown line: " + name);
        JSONArray stops = new JSONArray();
        for (String id : line.getJSONArray("stops").toJavaList(String.class)) {
            stops.add(new JSONObject().fluentPut("sequence", stops.size() + 1).fluentPut("name", find("stops", "id", id).getString("name")));
        }
        return code(200, "ok").fluentPut("data", new JSONObject().fluentPut("busLineDetail", stops));
    }

    public JSONObject addFeedback(String content) {
        if (content == null || content.trim().isEmpty()) return code(400, "empty content");
        feedback.add(content);
        return code(200, "ok");
    }

    public List<JSONObject> list(String key) {
        return data.getJSONArray(key).toJavaList(JSONObject.class);
    }

    public JSONObject find(String key, String field, String value) {
        return list(key).stream().filter(item -> item.getString(field).equals(value)).findFirst().orElse(null);
    }

    public List<JSONObject> nearest(List<JSONObject> places, double[] point, double radius) {
        Function<JSONObject, Double> distance = place -> metres(point, place);
        return places.stream().filter(place -> distance.apply(place) <= radius)
                .sorted(Comparator.comparing(distance)).collect(Collectors.toList());
    }

    /** "lng,lat" as {lat, lng}, or null. */
    public static double[] point(String location) {
        String[] parts = location == null ? new String[0] : location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle metres from a {lat, lng} point to a place with lat and lon. */
    public static double metres(double[] point, JSONObject place) {
        return AMapUtils.calculateLineDistance(new LatLng(point[0], point[1]),
                new LatLng(place.getDoubleValue("lat"), place.getDoubleValue("lon")));
    }

    public static JSONObject code(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }
}
