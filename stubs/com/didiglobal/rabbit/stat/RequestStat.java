// Stand-in for the rabbit transport library's per-request statistics (outside library); used as a
// parameter type only.
package com.didiglobal.rabbit.stat;

public class RequestStat {
}
