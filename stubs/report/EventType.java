// Stand-in for the ad SDK's event types.
package report;

public enum EventType {
    PAGE_AD_SHOW, PAGE_NEXT_AD_SHOW
}
