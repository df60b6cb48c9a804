// Stand-in for the analytics SDK's data observer: told of each tracked event.
package app.data;

import org.json.JSONObject;

public interface DataObserver {
    void onEvent(JSONObject event);
}
