// Stand-in for the AMap SDK's marker icon (a plain map draws no icons).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
