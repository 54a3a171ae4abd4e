package com.syvetor.basis.bean;

/**
 * The first splash ad's timeout for one user group (SplashTimeoutConfig).
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
