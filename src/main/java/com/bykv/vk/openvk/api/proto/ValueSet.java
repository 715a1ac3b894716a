package com.bykv.vk.openvk.api.proto;

/**
 * Values by numeric key, as a call's arguments or a bridge's values.
 */
public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    float floatValue(int key);

    long longValue(int key);
}
