package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

/**
 * Which resource URLs the hybrid cache answered and which it missed.
 */
public class FusionRuntimeInfo {

    private final List<String> hits = new ArrayList<>();
    private final List<String> misses = new ArrayList<>();

    public synchronized void recordHit(String url) {
        hits.add(url);
    }

    public synchronized void recordMiss(String url) {
        misses.add(url);
    }

    public synchronized List<String> getHits() {
        return new ArrayList<>(hits);
    }

    public synchronized List<String> getMisses() {
        return new ArrayList<>(misses);
    }
}
