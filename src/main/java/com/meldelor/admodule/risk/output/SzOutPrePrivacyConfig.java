/*
 * Holds one configuration as plain public fields with preset defaults. The three lists start empty
 * rather than null, the splash flags and attrPolling start false, reward starts at 0, interstitial
 * at 2 and time at 12. It has no methods, so whatever fills or reads it sets and checks the fields
 * directly.
 */
package com.meldelor.admodule.risk.output;

import androidx.annotation.Keep;

import com.meldelor.admodule.bean.AdConfigInfo;
import com.meldelor.admodule.bean.PreRiskBean;
import com.meldelor.admodule.bean.RuleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class, so its field names stay as
 * written.
 */
@Keep
public class SzOutPrePrivacyConfig {

    /**
     * 审核包
     */
    public boolean audit;
    /**
     * 应用列表
     */
    public List<String> appList = new ArrayList<>();
    public boolean sdk;
    /**
     * 广告配置
     */
    public AdConfigInfo adConfigInfo;
    public boolean singleSplash = false;
    /**
     * 单次热启动，默认false
     */
    public boolean singleHotSplash = false;
    /**
     * reward激励视频，默认0
     */
    public int reward = 0;
    /**
     * 插屏间隔，默认2
     */
    public int interstitial = 2;
    public int time = 12;
    /**
     * 规则列表
     */
    public List<PreRiskBean> indexList = new ArrayList<>();
    /**
     * 上报事件列表
     */
    public List<RuleEvent> upConf = new ArrayList<>();
    /**
     * 是否开启归因轮询
     */
    public boolean attrPolling = false;
}
