// Stand-in for the ad SDK's RuleEvent bean (used only as a type).
package com.meldelor.admodule.bean;

public class RuleEvent {
}
