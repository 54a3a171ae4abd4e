package com.talratra.guang.debugtools.model.subitem;

/** One row of a debug model. */
public abstract class DebugModelItem {
}
