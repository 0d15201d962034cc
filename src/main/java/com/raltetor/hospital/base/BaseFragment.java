package com.raltetor.hospital.base;

import android.support.v4.app.Fragment;

/**
 * 不请求网络的普通 Fragment 基类 (如搜索历史), 视图由子类在 onCreateView 中自行创建。
 */
public class BaseFragment extends Fragment {
}
