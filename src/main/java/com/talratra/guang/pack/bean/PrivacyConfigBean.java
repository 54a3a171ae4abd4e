package com.talratra.guang.pack.bean;

/** One entry of the privacy-config asset that PrivacyConfigLoader reads: a category and the text it maps to. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
