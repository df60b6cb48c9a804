/*
 * Callback with five hooks. One gets a request's method, URL, status code, headers and body as
 * strings and may throw JSONException. Two get a JSON object alongside a flag, and two get a host
 * and scheme, one of them also getting a port.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventCallback {
    void onFlagFields(boolean isFh, @Nullable String contentType, @NonNull String method, @NonNull String url,
                      @NonNull String statusCode, @NonNull String headersStr, @NonNull String bodyStr) throws JSONException;
    void onFlagJson(boolean isFh, @NonNull JSONObject jsonObject);
    void onFlagJsonAlt(boolean isFh, @Nullable JSONObject params);
    void onEventPair(@NonNull String host, @NonNull String scheme);
    void onEventTriple(@NonNull String host, @NonNull String port, @NonNull String scheme);
}
