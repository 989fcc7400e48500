/*
 * Converts between Java maps and lists and org.json objects and arrays, keeping only strings, the
 * four boxed number types and nested maps or lists, and silently dropping anything else. toJson,
 * the public entry, turns a map into a JSON string through toJsonObject, which recurses through
 * toJsonArray for lists. toMap and toList walk the other way, building a HashMap and a LinkedList.
 */
package com.didichuxing.afanty.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil2
{
    /**
     * Null gives "" while an empty map gives "{}", so callers can tell them apart; any Throwable,
     * including a StackOverflowError from a map that contains itself, also yields "".
     */
    public static String toJson(Map<String, Object> info) {
        if (info == null) {
            return "";
        }
        if (info.size() == 0) {
            return "{}";
        }
        try {
            return toJsonObject(info).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static JSONObject toJsonObject(Map<String, Object> source) {
        JSONObject result = new JSONObject();
        // The String cast on each key runs outside the try, so a top-level map with a non-String
        // key fails as a whole and toJson returns ""; in a nested map the same failure only drops
        // the key holding it.
        for (String key : source.keySet()) {
            Object temp = null;
            try {
                temp = source.get(key);
                // Booleans, nulls and other types match no branch and are left out, e.g. {a=1,
                // b=true} becomes {"a":1}.
                if (temp instanceof String) {
                    result.put(key, (String) temp);
                } else if (temp instanceof Integer) {
                    result.put(key, (Integer) temp);
                } else if (temp instanceof Long) {
                    result.put(key, (Long) temp);
                } else if (temp instanceof Float) {
                    result.put(key, (Float) temp);
                } else if (temp instanceof Double) {
                    result.put(key, (Double) temp);
                } else if (temp instanceof Map) {
                    result.put(key, toJsonObject((Map<String, Object>) temp));
                } else if (temp instanceof List) {
                    result.put(key, toJsonArray((List<Object>) temp));
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray result = new JSONArray();
        Object temp = null;
        // There is no per-element try: an exception from any element leaves the method and drops
        // the whole key or element holding this list.
        for (Iterator<Object> iterator = list.iterator(); iterator.hasNext();) {
            temp = iterator.next();
            if (temp instanceof String) {
                result.put((String) temp);
            } else if (temp instanceof Integer) {
                result.put((Integer) temp);
            } else if (temp instanceof Long) {
                result.put((Long) temp);
            } else if (temp instanceof Float) {
                result.put((Float) temp);
            } else if (temp instanceof Double) {
                result.put((Double) temp);
            } else if (temp instanceof Map) {
                result.put(toJsonObject((Map<String, Object>) temp));
            } else if (temp instanceof List) {
                result.put(toJsonArray((List<Object>) temp));
            }
        }
        return result;
    }

    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<String, Object>();

        // Each key gets its own try, so a failing value drops only that key; JSONObject.NULL and
        // booleans match no branch and are skipped.
        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
            String key = null;
            Object temp = null;
            try {
                key = iterator.next();
                temp = jsonObject.get(key);
                if (temp instanceof String) {
                    map.put(key, (String) temp);
                } else if (temp instanceof Integer) {
                    map.put(key, (Integer) temp);
                } else if (temp instanceof Long) {
                    map.put(key, (Long) temp);
                } else if (temp instanceof Float) {
                    map.put(key, (Float) temp);
                } else if (temp instanceof Double) {
                    map.put(key, (Double) temp);
                } else if (temp instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) temp));
                } else if (temp instanceof JSONArray) {
                    map.put(key, toList((JSONArray) temp));
                }
            } catch (Exception e) {
            }

        }
        return map;
    }

    private static List<Object> toList(JSONArray jsonArray) {
        // Elements keep their array order and skipped ones leave no gap, so the JSON array [1,
        // null, 2] becomes [1, 2].
        List<Object> list = new LinkedList<Object>();
        Object temp = null;
        for (int i = 0, count = jsonArray.length(); i < count; ++i) {
            try {
                temp = jsonArray.get(i);

                if (temp instanceof String) {
                    list.add((String) temp);
                } else if (temp instanceof Integer) {
                    list.add((Integer) temp);
                } else if (temp instanceof Long) {
                    list.add((Long) temp);
                } else if (temp instanceof Float) {
                    list.add((Float) temp);
                } else if (temp instanceof Double) {
                    list.add((Double) temp);
                } else if (temp instanceof JSONObject) {
                    list.add(toMap((JSONObject) temp));
                } else if (temp instanceof JSONArray) {
                    list.add(toList((JSONArray) temp));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}
