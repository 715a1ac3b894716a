package com.bykv.vk.openvk.api.proto;

/**
 * Takes a call by numeric method id, with its arguments in a value set.
 */
public interface Caller {
    <T> T call(int method, ValueSet valueSet, Class<T> returnType);
}
