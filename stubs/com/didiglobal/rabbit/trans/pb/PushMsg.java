// Stand-in for the rabbit transport library's protobuf push message (outside library); used as a
// parameter type only.
package com.didiglobal.rabbit.trans.pb;

public class PushMsg {
}
