/*
 * Listener with start, result and end calls. They share a long trackNo and a name, so an
 * implementation can match the calls of one run.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TrackListener {
    void onTrackStart(long trackNo, @NonNull String name, @Nullable JSONObject properties);
    void onTrackResult(long trackNo, @NonNull String name, @Nullable JSONObject result);
    void onTrackEnd(long trackNo, @NonNull String name);
}
