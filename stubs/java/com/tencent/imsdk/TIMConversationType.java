// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the kind of a conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
