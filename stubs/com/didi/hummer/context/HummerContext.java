package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hummer engine's page context (outside: the Hummer JS engine). It keeps the
 * native modules and the JS scripts registered into it; no script is run.
 */
public class HummerContext {

    private final List<Object> modules = new ArrayList<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    public void register(Object module) {
        modules.add(module);
    }

    public void register(String script, String fileName) {
        scripts.put(fileName, script);
    }

    public List<Object> getModules() {
        return modules;
    }

    public Map<String, String> getScripts() {
        return scripts;
    }
}
