/*
 * Lazily created singleton that holds bubble TextContent items and word lists keyed by type, and
 * picks random entries from each. Callers load data through setContents and putWords, then read it
 * with randomContent, randomWord or hasWord. randomHint needs no loaded data.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextContentManager {

    private Map<String, List<String>> wordMap = new HashMap<>();

    private List<TextContent> contents;

    public static final String EMPTY = "";

    private TextContentManager() {

    }

    private static class Holder {

        final static TextContentManager INSTANCE = new TextContentManager();
    }

    public static TextContentManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keeps the list reference as given; a null or empty list makes randomContent return null.
     */
    public void setContents(List<TextContent> contents) {
        this.contents = contents;
    }

    public TextContent randomContent() {
        if (CollectionUtil.isEmpty(contents)) {
            return null;
        }

        Random rand = new Random();
        int index = rand.nextInt(contents.size());
        return contents.get(index);
    }

    /**
     * Null or empty lists are ignored, so an earlier list for that type stays; a non-empty list
     * replaces it.
     */
    public void putWords(String type, List<String> content) {
        if (!CollectionUtil.isEmpty(content)) {
            wordMap.put(type, content);
        }
    }

    /**
     * Returns EMPTY when no non-empty list exists for the type.
     */
    public String randomWord(String type) {
        if (!CollectionUtil.isEmptyMap(wordMap)) {
            List<String> wordList = wordMap.get(type);
            if (!CollectionUtil.isEmpty(wordList)) {
                Random rand = new Random();
                return wordList.get(rand.nextInt(wordList.size()));
            }
        }

        return EMPTY;
    }

    public String randomHint() {
        // Uptime parity picks the hint: 1235 ms gives 1 and the first string, while 1234 ms gives
        // the second.
        long random = SystemClock.uptimeMillis() % 2;
        return random == 1 ? "搜索天安门" : "导航到天安门";
    }

    public boolean hasWord(String type) {
        if (!CollectionUtil.isEmptyMap(wordMap)) {
            List<String> words = wordMap.get(type);
            return !CollectionUtil.isEmpty(words);
        }
        return false;
    }

}
