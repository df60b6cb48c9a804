// Stand-in for the AMap SDK's drive route result (bare: no drive search is made).
package com.amap.api.services.route;

public class DriveRouteResult {
}
