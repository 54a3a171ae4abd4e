package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments (tab pages). */
public class BaseFragment extends Fragment {
}
