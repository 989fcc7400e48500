package com.didichuxing.security.safecollector;

/**
 * STAND-IN for a device-information class of the security SDK (not available); its caller stores
 * the result as the device model type.
 */
public class hundredsixtysevenuvtzv {

    public static String hundredsixtysevenrcktjsy() {
        return SafeCollector.getModel();
    }
}
