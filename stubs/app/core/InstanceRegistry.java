// Stand-in for the analytics SDK's registry of instances by name.
package app.core;

import app.api.Api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceRegistry {
    /** Filled by DefaultApi's init under the instance's name. */
    public static final Map<String, Api> instances = new ConcurrentHashMap<>();

    public static Api get(String name) {
        return instances.get(name);
    }
}
