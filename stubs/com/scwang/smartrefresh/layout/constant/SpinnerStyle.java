package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not on Maven Central): how a header moves with the pull. */
public enum SpinnerStyle {
    Translate,
    FixedBehind,
    FixedFront,
    Scale,
    MatchLayout
}
