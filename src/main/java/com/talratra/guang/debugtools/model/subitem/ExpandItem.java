package com.talratra.guang.debugtools.model.subitem;

/** One choice in an expandable debug row's list. */
public class ExpandItem {
}
