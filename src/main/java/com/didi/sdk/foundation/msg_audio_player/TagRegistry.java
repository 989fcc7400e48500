/*
 * Keeps two string-to-int maps, tagIds and idsByTag, in a lazily created singleton.
 * removeOrphanedTags ties them together: each tagIds entry whose id no longer appears among the
 * idsByTag values is passed to TagIdReleaser.release and then dropped. The removal sweeps collect
 * matching keys into a scratch list and delete them after the loop, so neither map is changed
 * while its entry iterator runs.
 */
package com.didi.sdk.foundation.msg_audio_player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 保存两组 tag 到 id 的映射
 */
public final class TagRegistry {
    private static TagRegistry instance;

    private final HashMap<String, Integer> tagIds = new HashMap<>();
    /**
     * Scratch list of tagIds keys to delete, cleared and refilled by each tagIds sweep; tagKeys
     * plays the same role for idsByTag.
     */
    private final ArrayList<String> pendingKeys = new ArrayList<>();
    private final HashMap<String, Integer> idsByTag = new HashMap<>();
    private final ArrayList<String> tagKeys = new ArrayList<>();

    private TagRegistry() {
        // singleton
    }

    public static TagRegistry getInstance() {
        if (instance == null) {
            instance = new TagRegistry();
        }
        return instance;
    }

    public void clear() {
        tagIds.clear();
        idsByTag.clear();
        tagKeys.clear();
        pendingKeys.clear();
    }

    public void removeOrphanedTags() {
        Iterator<Map.Entry<String, Integer>> iterator = tagIds.entrySet().iterator();
        pendingKeys.clear();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            int id = entry.getValue();
            // containsValue scans every idsByTag entry, so one sweep costs the size of tagIds
            // times the size of idsByTag.
            if (!idsByTag.containsValue(id)) {
                TagIdReleaser.release(id);
                pendingKeys.add(entry.getKey());
            }
        }

        for (String key : pendingKeys) {
            tagIds.remove(key);
        }
    }

    public void removeTagId(String key) {
        tagIds.remove(key);
    }

    public void removeTagIdsWithValue(int value) {
        Iterator<Map.Entry<String, Integer>> iterator = tagIds.entrySet().iterator();
        pendingKeys.clear();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // The Integer is unboxed here, so this is a numeric match even for values outside the
            // small Integer cache.
            if (entry.getValue() == value) {
                String key = entry.getKey();
                pendingKeys.add(key);
            }
        }

        for (String key : pendingKeys) {
            tagIds.remove(key);
        }
    }

    public int getId(String key) {
        // Unboxing a missing key's null throws NullPointerException, so call hasTagId first.
        return tagIds.get(key);
    }

    public boolean hasTagId(String key) {
        return tagIds.get(key) != null;
    }

    public void putTagId(String key, int id) {
        tagIds.put(key, id);
    }

    /**
     * Plain concatenation with no separator, so ("ab", "c") and ("a", "bc") both give "abc" and
     * collide as keys.
     */
    public String combineKeys(String key1, String key2) {
        return key1 + key2;
    }

    public void removeTag(String key) {
        idsByTag.remove(key);
    }

    public void removeTagsWithValue(int value) {
        Iterator<Map.Entry<String, Integer>> iterator = idsByTag.entrySet().iterator();
        tagKeys.clear();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            if (entry.getValue() == value) {
                String key = entry.getKey();
                tagKeys.add(key);
            }
        }

        for (String key : tagKeys) {
            idsByTag.remove(key);
        }
    }

    public int getTagId(String key) {
        // Throws NullPointerException for an absent key, like getId; check hasTag first.
        return idsByTag.get(key);
    }

    public boolean hasTag(String key) {
        return idsByTag.get(key) != null;
    }

    public void putTag(String key, int id) {
        idsByTag.put(key, id);
    }

    public String identity(String value) {
        return value;
    }
}
