// Stand-in for the CSJ SDK's value classes (com.bykv.vk, part of an ad service, not rebuilt): interfaces only.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet values, Class<T> callType);
    ValueSet values();
}
