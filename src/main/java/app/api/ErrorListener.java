/*
 * Receives an error message, together with a throwable that may be null.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorListener {
    void onError(@NonNull String message, @Nullable Throwable throwable);
}
