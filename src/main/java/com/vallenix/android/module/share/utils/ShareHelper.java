package com.vallenix.android.module.share.utils;

import java.util.Arrays;
import java.util.List;

/**
 * The names of the share channels, by channel index.
 */
public final class ShareHelper {

    public static final List<String> CHANNEL_NAMES = Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "微博", "保存图片");

    public static final List<String> shareTypeNames = CHANNEL_NAMES;
    public static final List<String> channelNames = CHANNEL_NAMES;
}
