package com.vallenix.android.module.zhaojiao.zjmoment.home.discovery;

import com.vallenix.android.home.moment.DiscoveryFragment;

/** The zhaojiao app's discovery tab: the community's posts of the base page. */
public class ZJDiscoveryFragment extends DiscoveryFragment {
}
