// Stand-in for the ad SDK's ad report types.
package report;

public enum AdReportType {
    LOADING_AD, FIRST_AD, SECOND_AD, THIRD_AD, BANNER_AD, PAGE_AD, PAGE_NEXT_AD
}
