/*
 * Supplies fixed host names, path prefixes and composed URLs for an interface. Each composed value
 * concatenates a host getter with a prefix getter and passes the result through one static helper
 * from a net package. Other methods return a fixed host, an empty string or null. Two getters have
 * no body of their own: hundredsixtysevenwgliqqcmu returns the base host and
 * hundredsixtysevenjeudrtb returns the login prefix. Changing a host or prefix here therefore
 * changes every URL built from it.
 */
package com.peltelin.driver.app.hundredsixtysevenwgliqqcmu;

import com.didi.sdk.business.api.p;

public class HostConfig implements p {

    /**
     * Returned by hundredsixtysevenopsagkcwq.
     */
    public static final int APP_ID = 25641;

    /**
     * Holds the same string that hundredsixtysevenuvtzv returns, but the two are declared
     * separately, so editing one does not update the other.
     */
    public static final String pushHost = "dpush.platform.example";

    @Override
    public String hundredsixtysevenckiiea() {
        // No separator is added between host and prefix; this works because each prefix getter
        // returns a string beginning with a slash, for example the base host followed by the v1
        // driver prefix.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenimfxv() + hundredsixtysevenlyyufk());
    }

    @Override
    public String hundredsixtysevenwhwmdqctt() {
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenimfxv() + hundredsixtysevenbtptxjmdt());
    }

    @Override
    public String hundredsixtysevendpdbpfw() {
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenimfxv() + hundredsixtysevenczdpcstbn());
    }

    @Override
    public String hundredsixtysevenwrckiihpo() {
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenimfxv() + hundredsixtysevenptmortwj());
    }

    @Override
    public String hundredsixtysevenxjizjhle() {
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenimfxv() + hundredsixtyseveniabpdaqh());
    }

    @Override
    public String hundredsixtysevenkmuuy() {
        // Uses the host from hundredsixtysevenfmvxqo with the login prefix, not the base host.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenfmvxqo() + hundredsixtysevenkfgqhmui());
    }

    @Override
    public String hundredsixtysevenvqqwzfo() {
        // The prefix getter delegates to hundredsixtysevenkfgqhmui, and both host getters return
        // the same string, so this yields the same URL as hundredsixtysevenkmuuy.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenmvxixocwv() + hundredsixtysevenjeudrtb());
    }

    @Override
    public String hundredsixtysevenimfxv() {
        // Base host for five of the composed URLs, and the value returned by
        // hundredsixtysevenwgliqqcmu().
        return "api.platform.example";
    }

    @Override
    public String hundredsixtysevenwgliqqcmu() {
        return hundredsixtysevenimfxv();
    }

    @Override
    public String hundredsixtysevenwgliqqcmu(String grayUrl) {
        // Passes the caller's string through the same helper without adding a host or prefix.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(grayUrl);
    }

    @Override
    public String hundredsixtysevenimfxv(String s) {
        // Returns null whatever the argument, so callers must handle a null result.
        return null;
    }

    @Override
    public String hundredsixtysevencktcbkpt() {
        return null;
    }

    @Override
    public String hundredsixtysevenwraauan(String grayUrl) {
        return null;
    }

    @Override
    public String hundredsixtysevenlaxvpu() {
        return "hd.platform.example";
    }

    @Override
    public String hundredsixtysevenrcktjsy() {
        return "guard.platform.example";
    }

    @Override
    public String hundredsixtysevenfmvxqo() {
        // Same host string as hundredsixtysevenmvxixocwv; change both together to keep the two
        // composed URLs equal.
        return "epassport.platform.example";
    }

    @Override
    public String hundredsixtysevenmvxixocwv() {
        return "epassport.platform.example";
    }

    @Override
    public String hundredsixtysevenekaeu() {
        return "apm.platform.example";
    }

    @Override
    public String hundredsixtysevenposzor() {
        // A complete URL with scheme goes through the same helper as the bare host-plus-path
        // values.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan("https://sfe-page.platform.example/app-call-alarm/index.html");
    }

    @Override
    public String hundredsixtysevencfagil() {
        return "msggate.platform.example";
    }

    @Override
    public String hundredsixtysevenekyhw() {
        return null;
    }

    @Override
    public String hundredsixtysevenmvuozl() {
        return null;
    }

    @Override
    public String hundredsixtysevenzusdxcg() {
        return null;
    }

    @Override
    public String hundredsixtyseventatcvhkq() {
        return "omgup.platform.example";
    }

    @Override
    public String hundredsixtysevenqwpzmeo() {
        // Empty string, not null, so callers get a non-null value here and in
        // hundredsixtysevenspyioxjyq.
        return "";
    }

    @Override
    public String hundredsixtysevenuvtzv() {
        return "dpush.platform.example";
    }

    @Override
    public String hundredsixtysevenjncne() {
        return null;
    }

    @Override
    public String hundredsixtysevenqyszacsd() {
        return null;
    }

    @Override
    public String hundredsixtysevenygtkjwbg() {
        // The fixed path ends with a question mark, so anything a caller appends is read as the
        // query string.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenlaxvpu() + "/d?");
    }

    @Override
    public String hundredsixtysevenspyioxjyq() {
        return "";
    }

    @Override
    public String hundredsixtysevenfkflaibe() {
        return null;
    }

    @Override
    public String hundredsixtysevenfirojoede() {
        return null;
    }

    @Override
    public String hundredsixtysevendsmjco() {
        return null;
    }

    @Override
    public String hundredsixtysevenkfgqhmui() {
        return "/passport/login/";
    }

    @Override
    public String hundredsixtysevenlyyufk() {
        return "/biz-api/v1/driver/";
    }

    @Override
    public String hundredsixtysevenbtptxjmdt() {
        return "/biz-api/v2/driver/";
    }

    @Override
    public String hundredsixtysevenptmortwj() {
        return "/biz-api/v1/hermes/";
    }

    @Override
    public String hundredsixtyseveniabpdaqh() {
        return "/gulfstream/soter/v1";
    }

    @Override
    public String hundredsixtysevenczdpcstbn() {
        return "/biz-api/v2/other/";
    }

    @Override
    public int hundredsixtysevenopsagkcwq() {
        return APP_ID;
    }

    @Override
    public String hundredsixtysevengyvayq() {
        return null;
    }

    @Override
    public String hundredsixtysevenvqweakgti() {
        return "pay.platform.example";
    }

    @Override
    public String hundredsixtysevenaueqjaft() {
        // Built on the guard host rather than the base host.
        return com.didi.sdk.foundation.net.hundredsixtysevencfagil.hundredsixtysevenwraauan(hundredsixtysevenrcktjsy() + "/webapp/sharetrips/");
    }

    @Override
    public String hundredsixtysevenjeudrtb() {
        // Delegates to hundredsixtysevenkfgqhmui instead of repeating the literal, so the login
        // prefix is defined in one place.
        return hundredsixtysevenkfgqhmui();
    }
}
