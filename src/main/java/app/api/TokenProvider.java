/*
 * Supplies an access token and a refresh token, either of which may be null.
 */
package app.api;

import androidx.annotation.Nullable;

public interface TokenProvider {
    @Nullable
    String getToken();
    @Nullable
    String getRefreshToken();
}
