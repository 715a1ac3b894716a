package com.bytedance.sdk.openadsdk.zn;

import com.bykv.vk.openvk.api.proto.Caller;

import java.util.HashMap;

/**
 * The callers by id that te forwards to.
 */
public class c_2 {

    private final HashMap<Integer, Caller> callers = new HashMap<>();

    // Puts a caller in under its id.
    public void zn(int id, Caller caller) {
        callers.put(id, caller);
    }

    // The caller for an id, or null.
    public Caller zn(int id) {
        return callers.get(id);
    }
}
