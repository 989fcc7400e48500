/*
 * Implements the interface by delegating each method. Four methods take the value from the same
 * chained lookup and pass it to different static helpers. One method returns a helper value
 * directly. The three language methods read the LanguageManager singleton.
 */
package com.peltelin.driver.app.hundredsixtysevenwgliqqcmu;

import com.didi.sdk.business.api.hundredsixtysevenwhwmdqctt;
import com.didi.sdk.business.api.hundredsixtysevenwrckiihpo;
import com.didi.sdk.tools.utils.hundredsixtysevenopsagkcwq;
import com.didi.sdk.tools.utils.hundredsixtysevenqwpzmeo;
import com.didichuxing.security.safecollector.hundredsixtysevenuvtzv;
import com.peltelin.driver.other.lang.LanguageManager;

import java.util.Locale;

public class AppInfo implements hundredsixtysevenwhwmdqctt {
    @Override
    public String hundredsixtysevenimfxv() {
        // The value from this chained lookup is passed on by this method and three others, so all
        // four depend on the same source.
        return hundredsixtysevenuvtzv.hundredsixtyseventatcvhkq(hundredsixtysevenwrckiihpo.hundredsixtysevencfagil().hundredsixtysevenimfxv());
    }

    @Override
    public String hundredsixtysevenwgliqqcmu() {
        return com.didi.sdk.tools.utils.hundredsixtysevenimfxv_2.hundredsixtysevenwgliqqcmu_2.hundredsixtysevenwraauan(hundredsixtysevenwrckiihpo.hundredsixtysevencfagil().hundredsixtysevenimfxv());
    }

    @Override
    public String hundredsixtysevenfmvxqo() {
        return hundredsixtysevenuvtzv.hundredsixtysevenczdpcstbn(hundredsixtysevenwrckiihpo.hundredsixtysevencfagil().hundredsixtysevenimfxv());
    }

    @Override
    public String hundredsixtysevenmvxixocwv() {
        return hundredsixtysevenuvtzv.hundredsixtysevencktcbkpt();
    }

    @Override
    public String hundredsixtysevencfagil() {
        return hundredsixtysevenqwpzmeo.hundredsixtysevenwgliqqcmu();
    }

    @Override
    public String hundredsixtysevencktcbkpt() {
        // Returns the same value as hundredsixtysevenlaxvpu, so the two always agree.
        return LanguageManager.getInstance().getLanguage();
    }

    @Override
    public Locale hundredsixtysevenrcktjsy() {
        // Locale comes from the same manager as the language string, so the two stay consistent.
        return LanguageManager.getInstance().getLocale();
    }

    @Override
    public String hundredsixtysevenlaxvpu() {
        return LanguageManager.getInstance().getLanguage();
    }

    @Override
    public String hundredsixtyseventatcvhkq() {
        return hundredsixtysevenopsagkcwq.hundredsixtysevenwraauan(hundredsixtysevenwrckiihpo.hundredsixtysevencfagil().hundredsixtysevenimfxv());
    }
}
