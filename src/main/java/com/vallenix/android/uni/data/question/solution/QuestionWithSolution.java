package com.vallenix.android.uni.data.question.solution;

public class QuestionWithSolution {
}
