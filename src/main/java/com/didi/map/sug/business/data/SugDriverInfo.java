package com.didi.map.sug.business.data;

/** The driver, app and city the map SUG (address suggestion) component asks its server for. */
public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    /** Road distance to the destination, in metres. */
    public int roadDestDist;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public int textCursorColor;
}
