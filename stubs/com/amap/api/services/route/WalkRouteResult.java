// Stand-in for the AMap SDK's walk route result (bare: no walk search is made).
package com.amap.api.services.route;

public class WalkRouteResult {
}
