package com.vallenix.android.truman.common.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A message of a live lecture's chat, as a message list shows it (see unnamed.MessageListView).
 */
public class Message extends BaseData {
}
