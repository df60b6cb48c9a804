/*
 * Name holder: the setter needs a non-null value, and the getter may return null.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NameHolder {
    void setName(@NonNull String name);
    @Nullable String getName();
}
