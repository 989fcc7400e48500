/*
 * Resolves a bundle URI against a BundleConfig into a local JS file path and, optionally, its
 * contents, and reports the outcome to a BundleLoadCallback on the main thread. load checks its
 * inputs on the caller's thread, then hands the work to a single background thread. There doLoad
 * parses the URI, finds the module by host, completes the path and builds a BundleResult. Success
 * is always posted to the main Handler; errors are delivered directly when already on the main
 * thread, otherwise posted. Each delivery calls onSuccess or onError followed by onCompleted.
 */
package com.didi.mait.sdk.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.BundleResult;
import com.didi.mait.sdk.util.BundleFiles;
import com.didi.mait.sdk.util.BundleUtils;
import com.didi.mait.sdk.util.LogUtil;
import com.didi.mait.sdk.util.TaskRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App侧通过BundleLoader来加载Bundle资源
 */
public class BundleLoader {
    private static final String TAG = "Loader";

    /**
     * One worker thread, so loads run one at a time in submission order.
     */
    private static ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main Looper so that posted callbacks run on the UI thread.
     */
    private static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 异步请求加载Bundle资源
     *
     * @param context     上下文
     * @param appId       Mait APP ID
     * @param jsUri       bundle地址
     * @param bundleConfig config.json对应有的BundleConfig
     * @param isContext  false: 将会读取bundle文件内容
     * @param mode        加载模式
     * @param callback    加载结果回调
     */
    public static void load(final Context context, final String appId, final String jsUri,
                            final BundleConfig bundleConfig, final boolean isContext, final int mode,
                            final BundleLoadCallback callback) {
        // These checks run on the caller's thread, so on the main thread the error callbacks fire
        // before load returns.
        if (TextUtils.isEmpty(jsUri)) {
            postError(callback, new RuntimeException("load bundle failed: url is empty"));
            return;
        }

        if (bundleConfig == null) {
            postError(callback, new RuntimeException("load bundle failed: BundleConfig is not exist"));
            return;
        }

        TaskRunner.runBackground(EXECUTOR, new Runnable() {
            @Override
            public void run() {
                startLoad(jsUri, context, appId, bundleConfig, isContext, mode, callback);
            }
        });
    }

    private static void startLoad(final String jsUri, final Context context, final String appId,
                                  final BundleConfig bundleConfig, final boolean isContext, final int mode,
                                  final BundleLoadCallback callback) {
        LogUtil.log(TAG, "load start, url = " + jsUri);
        doLoad(context, appId, jsUri, bundleConfig, isContext, mode, callback);
    }

    private static void doLoad(Context context, String appId, String jsUri,
                               BundleConfig bundleConfig, boolean isContext, int mode,
                               BundleLoadCallback callback) {

        Uri uri = BundleUtils.parseUri(jsUri);
        String host = uri.getHost();
        String path = uri.getPath();
        // The URI's host names the module to look up; without one there is nothing to search for.
        if (TextUtils.isEmpty(host)) {
            postError(callback, new RuntimeException("load bundle failed: host is empty"));
            return;
        }

        BundleConfig.Module searchModule = BundleUtils.findModule(bundleConfig, host);
        LogUtil.log(TAG, "doLoad, searchModule: " + host + " -> " + searchModule);
        if (searchModule == null) {
            postError(callback, new RuntimeException("load bundle failed: module is not exist"));
            return;
        }

        // 没有扩展名的文件路径默认补全为.js
        if (!TextUtils.isEmpty(path) && !path.endsWith("/") && TextUtils.isEmpty(MimeTypeMap.getFileExtensionFromUrl(path))) {
            // Example: path "/pages/index" gets no extension from MimeTypeMap and becomes
            // "/pages/index.js"; "/main.css" and "/dir/" are left as they are.
            path += ".js";
        }

        BundleResult bundleResult = new BundleResult();
        // The path is appended directly, so module "home", version "1.2" and path "/index.js" give
        // <bundleDir>/home/1.2/index.js.
        bundleResult.jsFilePath = BundleUtils.getBundleDir(context, appId, mode) + "/" + searchModule.moduleName + "/" + searchModule.version + path;
        bundleResult.jsVersion = bundleConfig.version;
        bundleResult.module = searchModule;
        // When isContext is true only the path is returned and jsContent is not set.
        if (!isContext) {
            bundleResult.jsContent = BundleFiles.readFile(bundleResult.jsFilePath);
        }

        LogUtil.log(TAG, "doLoad, success result: " + bundleResult);
        postSuccess(callback, bundleResult);
    }


    private static void deliverSuccess(BundleLoadCallback callback, BundleResult result) {
        callback.onSuccess(result);
        callback.onCompleted(true);
    }

    /**
     * Unlike postError, this posts even from the main thread, so success always arrives on a later
     * loop iteration; a null callback drops the result.
     */
    private static void postSuccess(final BundleLoadCallback callback, final BundleResult result) {
        if (callback != null) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    deliverSuccess(callback, result);
                }
            });
        }
    }

    private static void postError(final BundleLoadCallback callback, final Exception exception) {
        if (callback != null) {
            if (isMainThread()) {
                deliverError(callback, exception);
            } else {
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverError(callback, exception);
                    }
                });
            }
        }
    }

    private static void deliverError(BundleLoadCallback callback, Exception exception) {
        callback.onError(exception);
        callback.onCompleted(false);
    }

    /**
     * True when the calling thread is the one that owns the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
