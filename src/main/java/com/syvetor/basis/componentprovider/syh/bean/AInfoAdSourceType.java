package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad an app ad component shows, as the app side sees it. */
public enum AInfoAdSourceType {
    FEED, REWARD_VIDEO, SPLASH, INTERACTION, BANNER, FULL_VIDEO, OTHER, ERROR, NOTIFICATION
}
