/*
 * Deprecated listener that receives a non-null JSON object through onLegacyEvent.
 */
package app.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

@Deprecated
public interface LegacyListener {
    void onLegacyEvent(@NonNull JSONObject custom);
}
