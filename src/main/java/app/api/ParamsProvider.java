/*
 * Supplies a string-to-string parameter map; Api.setParamsProvider accepts one.
 */
package app.api;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
