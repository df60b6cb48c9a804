// Stand-in for the AMap SDK's search exception.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
