package com.didi.onehybrid.business.setting;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The hybrid container's settings: whether pages' resources go through the cache, and the
 * interceptors asked for resources.
 */
public class FusionSettingSupervisor {

    private volatile boolean cacheEnabled;
    private final List<WebResourceInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public boolean isCacheEnabled(IWebView view, String url) {
        return cacheEnabled;
    }

    public void addInterceptor(WebResourceInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<WebResourceInterceptor> getInterceptors() {
        return interceptors;
    }
}
