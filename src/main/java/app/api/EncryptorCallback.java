/*
 * Callback that, given a Level, returns a map of string pairs or null.
 */
package app.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;

import java.util.HashMap;

public interface EncryptorCallback {
    @Nullable
    HashMap<String, String> encrypt(@NonNull Level level);
}
