package com.vallenix.android.uni.data.question;

public class UserAnswer {
}
