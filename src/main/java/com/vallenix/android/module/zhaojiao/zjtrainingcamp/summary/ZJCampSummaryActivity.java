/*
 * Serves as the summary screen for six training camp route patterns, each carrying a course,
 * product id and exercise id, and leaves all behaviour to CampSummaryActivity except how the
 * summary presenter is built.
 */
package com.vallenix.android.module.zhaojiao.zjtrainingcamp.summary;

import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.summary.CampSummaryActivity;

import unnamed.CampPresenterFactory;
import unnamed.SummaryArgs;
import unnamed.Presenter;

@Route(value = {
    "/{tiCourse}/trainingCamp/summary/{productId}/{exerciseId}",
    "/{tiCourse}/trainingCamp/hell/summary/{productId}/{exerciseId}",
    "/{tiCourse}/trainingCamp/sub/summary/{productId}/{exerciseId}",
    "/{tiCourse}/trainingCamp/ultimate/summary/{productId}/{exerciseId}",
    "/{tiCourse}/trainingCamp/mnks/summary/{productId}/{exerciseId}",
    "/{tiCourse}/trainingCamp/xingzhengzhifa/summary/{productId}/{exerciseId}",
}, priority = 1)
public class ZJCampSummaryActivity extends CampSummaryActivity {

    @Override
    public Presenter createSummaryPresenter(int i, SummaryArgs bundle) {
        // The int and the args are forwarded unchanged, so CampPresenterFactory alone decides
        // which presenter each call gets.
        return CampPresenterFactory.createPresenter(i, bundle);
    }
}
