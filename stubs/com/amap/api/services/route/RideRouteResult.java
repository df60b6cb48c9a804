// Stand-in for the AMap SDK's ride route result (bare: no ride search is made).
package com.amap.api.services.route;

public class RideRouteResult {
}
