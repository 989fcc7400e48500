// Stand-in for the rabbit transport library's TransCall (outside library): only the nested
// Response type that RequestTransport returns.
package com.didiglobal.rabbit.trans;

public class TransCall {

    public static class Response {
    }
}
