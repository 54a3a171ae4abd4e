package com.syvetor.hongbao.web;

import unnamed.WebViewLifecycle;

/** The app's interface for its web pages. */
public class HBWebInterface implements WebViewLifecycle {
}
