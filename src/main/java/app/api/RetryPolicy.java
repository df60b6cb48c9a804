/*
 * Retry hooks for a delay in milliseconds, a retry with optional JSON, and a reset;
 * Api.setRetryPolicy pairs one with a retry count.
 */
package app.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface RetryPolicy {
    void setDelay(long millis);
    void onRetry(@Nullable JSONObject params);
    void reset();
}
