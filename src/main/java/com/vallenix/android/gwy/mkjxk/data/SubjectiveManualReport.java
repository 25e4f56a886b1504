package com.vallenix.android.gwy.mkjxk.data;

import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;

/** The marked report of a subjective exercise of a mock exam analysis course. */
public class SubjectiveManualReport extends PrimeManualExerciseReport {
}
