// Stand-in for the ad SDK's AdConfigInfo bean (used only as a type).
package com.meldelor.admodule.bean;

public class AdConfigInfo {
}
