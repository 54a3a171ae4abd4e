/*
 * Names the display forms an ad source can take, ERROR and OTHER included.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告源的展示形式
 */
public enum AdSourceType {
    SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, BANNER, OTHER, ERROR, NOTIFICATION
}
