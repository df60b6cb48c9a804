// Stand-in for the analytics SDK's view exposure manager (bare: the facade only names it).
package com.bytedance.applog.exposure;

public class ViewExposureManager {
}
