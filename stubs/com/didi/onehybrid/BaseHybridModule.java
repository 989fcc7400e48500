package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredsixtysevenfmvxqo;
import com.didi.onehybrid.jsbridge.hundredsixtyseventatcvhkq;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the OneHybrid web container SDK (outside): the base of a JS-bridge module. The
 * container's bridge hands a page call to invoke(), which runs the module method whose
 * hundredsixtyseventatcvhkq name matches.
 */
public class BaseHybridModule {

    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridableContainer) {
        mHybridContainer = hybridableContainer;
    }

    /**
     * Runs the bridge method named jsMethod with the page's arguments; false when the module has
     * no such method.
     */
    public boolean invoke(String jsMethod, JSONObject data, hundredsixtysevenfmvxqo callback) {
        for (Method method : getClass().getMethods()) {
            hundredsixtyseventatcvhkq bridge = method.getAnnotation(hundredsixtyseventatcvhkq.class);
            if (bridge != null && bridge.hundredsixtysevenwraauan().equals(jsMethod)) {
                try {
                    method.invoke(this, data, callback);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
                return true;
            }
        }
        return false;
    }
}
