package com.peltelin.driver.app.hundredsixtysevenwgliqqcmu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Host config: urls are a host joined with a path, handed through the net helper unchanged. */
public class HostConfigTest {

    @Test
    public void urlsJoinHostAndPath() {
        HostConfig config = new HostConfig();
        // Hosts carry no scheme, and each url ends in "/" or "?" so a caller can append the rest.
        assertEquals("api.platform.example/biz-api/v1/driver/", config.hundredsixtysevenckiiea());
        assertEquals("api.platform.example/biz-api/v2/driver/", config.hundredsixtysevenwhwmdqctt());
        assertEquals("hd.platform.example/d?", config.hundredsixtysevenygtkjwbg());
        assertEquals(25641, config.hundredsixtysevenopsagkcwq());
    }
}
