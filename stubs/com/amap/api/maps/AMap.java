// Stand-in for the AMap SDK's AMap (map controller).
package com.amap.api.maps;

public class AMap {
}
