/*
 * Read-only holder of string settings, copied at construction so later changes to the caller's map
 * do not show through.
 */
package com.bribenex.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏的渠道配置参数
 */
public class SDKConfigData {

    private final Map<String, String> configs;

    public SDKConfigData(Map<String, String> configs) {
        this.configs = new HashMap<String, String>(configs);
    }

    public String getString(String key) {
        return configs.get(key);
    }

    public Integer getInt(String key) {
        // A missing key or a non-numeric value throws NumberFormatException.
        return Integer.valueOf(configs.get(key));
    }
}
