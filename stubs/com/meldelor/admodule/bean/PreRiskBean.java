// Stand-in for the ad SDK's PreRiskBean bean (used only as a type).
package com.meldelor.admodule.bean;

public class PreRiskBean {
}
