package com.bykv.vk.openvk.api.proto;

/**
 * A caller that also hands out its own values.
 */
public interface Bridge extends Caller {
    ValueSet values();
}
