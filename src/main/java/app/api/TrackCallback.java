/*
 * Callback for named events with optional JSON, and for request records carrying a method, URL,
 * two long sizes and a trace id.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TrackCallback {
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
    void onTrack(@NonNull String suiteId, @NonNull String method, String url, long requestParamsSize, long responseSize, String traceId);
}
