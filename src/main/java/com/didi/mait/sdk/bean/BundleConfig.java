package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * A Mait bundle config: its version, whether installing it is mandatory, and its modules.
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    /** One module of the bundle, found by its name. */
    public static class Module {
        public long id;
        public String version;
        public String moduleName;

        @Override
        public String toString() {
            return "Module{id=" + id + ", moduleName=" + moduleName + ", version=" + version + "}";
        }
    }

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + ", modules=" + modules + "}";
    }
}
