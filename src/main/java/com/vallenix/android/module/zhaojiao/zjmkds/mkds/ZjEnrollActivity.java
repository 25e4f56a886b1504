/*
 * Extends the mock-exam enrollment screen. It picks the question-bank course from the user's saved
 * exam-direction config.
 */
package com.vallenix.android.module.zhaojiao.zjmkds.mkds;

import android.os.Bundle;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.gwy.mkds.enroll.EnrollActivity;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;

import unnamed.PrefUtils;

public class ZjEnrollActivity extends EnrollActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns null when nothing is stored under this preference name and key, and the null
        // case leaves the parent's tiCourse unchanged.
        UserTargetConfig userTargetConfig = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        // For exam directions 1 and 3 the first configured course is used
        if (userTargetConfig != null) {
            if (userTargetConfig.examDirect == 1l || userTargetConfig.examDirect == 3l) {
                // Overwrites the tiCourse set by the parent, so it must run after super.onCreate.
                // The course list must be non-empty here, or get(0) throws.
                this.tiCourse = ((CourseWithConfig) CourseManager.getInstance().getCourses().get(0)).getPrefix();
            }
        }
    }
}
