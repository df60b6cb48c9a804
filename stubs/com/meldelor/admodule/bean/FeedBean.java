// Stand-in for the ad SDK's feedback bean.
package com.meldelor.admodule.bean;

public class FeedBean {
    public String content;
}
