/*
 * Lists event or method names as string constants. Most share the pf.dss. prefix; the rest use
 * lj.dss.d., kop. or dss.xuanwu.b.
 */
package com.didichuxing.tracklib.hundredsixtysevenwraauan;

public interface EventNames {

    String startJourney = "pf.dss.startJourney";
    String endJourney = "pf.dss.endJourney";

    String heartbeatWithImu = "pf.dss.heartbeatWithIMU";
    /**
     * The value is spelled heatbeat, so anything matching it must use that exact text.
     */
    String heartbeat = "pf.dss.heatbeat";
    String startDistraction = "pf.dss.startDistraction";
    String endDistraction = "pf.dss.endDistraction";
    String distractionExempt = "pf.dss.distractionExempt";
    String reportRiskBehavior = "pf.dss.reportRiskBehavior";
    String reportSuddenInfo = "pf.dss.reportSuddenInfo";
    String reportDriverInfo = "pf.dss.reportDriverInfo";
    String getRuleInfo = "pf.dss.getRuleInfo";
    String reportDrivingRisk = "pf.dss.reportDrivingRisk";
    String reportCollision = "pf.dss.reportCollision";
    String uploadRiskInfo = "pf.dss.uploadRiskInfo";
    String rideSafeCall = "lj.dss.d.rideSafeCall";
    String rideSafePoints = "lj.dss.d.rideSafePoints";
    String kopTime = "kop.time";

    /**
     * Uses the dss.xuanwu.b. prefix, like reportBumpAlert below.
     */
    String getDrivingWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
}
