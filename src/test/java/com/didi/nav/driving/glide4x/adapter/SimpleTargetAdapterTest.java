/*
 * Wraps a recording TargetWrapper in SimpleTargetAdapter and checks which Glide callbacks reach
 * it, and in what order. The resource is forwarded without its transition. A null wrapper must not
 * make the adapter throw.
 */
package com.didi.nav.driving.glide4x.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;

import com.didi.nav.driving.glidewrapper.target.TargetWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Glide target: each callback reaches the wrapper, the resource without its transition. */
public class SimpleTargetAdapterTest {
    @Test
    public void forwardsToTheWrapper() {
        List<Object> calls = new ArrayList<>();
        TargetWrapper<String> w = new TargetWrapper<String>() {
            public void onLoadStarted(Drawable p) { calls.add("started"); }
            public void onLoadCleared(Drawable p) { calls.add("cleared"); }
            public void onLoadFailed(Drawable e) { calls.add("failed"); }
            public void onResourceReady(String r) { calls.add(r); }
            public void onStart() { calls.add("start"); }
            public void onStop() { calls.add("stop"); }
            public void onDestroy() { calls.add("destroy"); }
        };
        SimpleTargetAdapter<String> a = new SimpleTargetAdapter<>(w);
        // The transition argument is null, and only the resource itself is expected to reach the
        // wrapper.
        a.onResourceReady("img", null);
        a.onLoadFailed(null);
        // Only the two callbacks made show up: no lifecycle call (start, stop, destroy) is
        // forwarded on its own.
        assertEquals(List.of("img", "failed"), calls);
        // With a null wrapper the call is expected to complete without throwing.
        new SimpleTargetAdapter<String>(null).onResourceReady("img", null);
    }
}
