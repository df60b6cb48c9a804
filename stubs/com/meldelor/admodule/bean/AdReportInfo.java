// Stand-in for the ad SDK's ad report bean.
package com.meldelor.admodule.bean;

public class AdReportInfo {
    public String instanceId;
    public String placeId;

    public AdReportInfo(String instanceId, String placeId) {
        this.instanceId = instanceId;
        this.placeId = placeId;
    }
}
