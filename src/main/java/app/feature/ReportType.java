package app.feature;

/**
 * desc: 发起归因上报的时机
 */
public enum ReportType {
    FirstStartApp,
    Pay
}
