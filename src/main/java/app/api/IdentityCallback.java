/*
 * Callback that may be invoked from any thread. It receives an Identity, whose single final string
 * field may be null.
 */
package app.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdentityCallback {
    @AnyThread
    void onIdentity(@NonNull Identity identity);

    final class Identity {
        @Nullable
        public final String identity;
        public Identity(@Nullable String identity) {
            this.identity = identity;
        }
    }
}
