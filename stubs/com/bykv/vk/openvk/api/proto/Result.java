// Stand-in for the CSJ SDK's value classes (com.bykv.vk, part of an ad service, not rebuilt): interfaces only.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();
    boolean isSuccess();
    String message();
    ValueSet values();
}
