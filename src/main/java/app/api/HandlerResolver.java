/*
 * Looks up a registered Api by name; when Utils.isEmpty reports the name empty, it returns null
 * without asking InstanceRegistry.
 */
package app.api;

import androidx.annotation.Nullable;

import app.core.InstanceRegistry;
import app.core.Utils;

public final class HandlerResolver {
    @Nullable
    public static Api resolveHandler(String name) {
        if (Utils.isEmpty(name)) {
            return null;
        }

        return InstanceRegistry.get(name);
    }
}
