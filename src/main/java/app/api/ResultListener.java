/*
 * Receives a JSON result or a text message, either of which may be null.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(@Nullable JSONObject result);
    void onMessage(@Nullable String message);
}
