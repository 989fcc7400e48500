/*
 * Integer error codes for serving operations; ERROR_SERVER shares 2011 with
 * StatusCodes.STATUS_ERROR.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

public interface ServingErrors {

    int ERROR_UNKNOWN = -2;

    int ERROR_NETWORK = 4;

    int ERROR_PARAM = 2;

    int ERROR_SERVER = 2011;

    int ERROR_STATE = 1;

    int ERROR_UNKNOWN_STATUS = 1025;

}
