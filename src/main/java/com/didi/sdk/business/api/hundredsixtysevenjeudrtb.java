package com.didi.sdk.business.api;

/**
 * Receiver of the messages the push stack turns into home messages (implementations are listed in
 * META-INF/services under this interface; {@link PayPushDispatcher} hands them the pay pushes).
 */
public interface hundredsixtysevenjeudrtb {

    void hundredsixtysevenwraauan(String msgId, int msgType, int msgSubType, String title, String pushContent,
                                  String source, String actionButtonText, String portalUrl, boolean isPortalTypeH5);

    void hundredsixtysevenwraauan(String msgId, int msgType, int msgSubType, String title);

    /**
     * The pay request is typed as Object. An implementation must cast it to the type it expects.
     */
    void hundredsixtysevenwraauan(Object payReqData);
}
