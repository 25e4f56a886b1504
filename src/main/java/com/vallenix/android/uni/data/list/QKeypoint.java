package com.vallenix.android.uni.data.list;

public class QKeypoint {
}
