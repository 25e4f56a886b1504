package com.vallenix.android.question.common.data.primemanual;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

/** An essay exercise's report whose scores are given by a marker. */
public class PrimeManualExerciseReport extends ShenlunExerciseReport {
}
