/*
 * Describes a page through a path, a title and a JSON object of extras.
 */
package app.api;

import org.json.JSONObject;

public interface PageInfo {
    String path();
    String title();
    JSONObject getExtras();
}
