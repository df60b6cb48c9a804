/*
 * Listener with start, success and failure hooks, each taking a JSON object that may be null.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener {
    void onSuccess(@Nullable JSONObject result);
    void onFailure(@Nullable JSONObject error);
    void onStart(@Nullable JSONObject params);
}
