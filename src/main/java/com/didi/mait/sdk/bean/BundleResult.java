package com.didi.mait.sdk.bean;

/**
 * What a bundle load gives: the JS file's path, the bundle version, the module and, unless loaded
 * by context, the JS text.
 */
public class BundleResult {
    public String jsFilePath;
    public String jsVersion;
    public String jsContent;
    public BundleConfig.Module module;

    @Override
    public String toString() {
        return "BundleResult{jsFilePath=" + jsFilePath + ", jsVersion=" + jsVersion + ", module=" + module + "}";
    }
}
