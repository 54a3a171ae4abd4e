package com.syvetor.basis.base.fragment;

/** A page fragment that the main business service routes to and hands to the home screen. */
public class LayoutBaseFragment extends BaseFragment {
}
