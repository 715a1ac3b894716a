package com.bykv.vk.openvk.api.proto;

/**
 * Gets events by numeric id.
 */
public interface EventListener {
    void onEvent(int event, ValueSet valueSet);
}
