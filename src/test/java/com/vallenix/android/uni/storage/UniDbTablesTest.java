/*
 * Exercises two tables held by the DbHolder singleton and fills them from JSON parsed by
 * GsonProvider. The first test stores collects under the key 7 and a course id, reads them back by
 * question id, and checks that onGlobalUpdate for one course drops only that course's entries. The
 * second test stores a quiz's courses and checks that they also appear in the shared course table.
 */
package com.vallenix.android.uni.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vallenix.android.uni.data.Collect;
import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.data.course.CourseWithConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DbHolder;
import unnamed.GsonProvider;

@RunWith(RobolectricTestRunner.class)
public class UniDbTablesTest {

    @Test
    public void collectsComeBackInTheAskedOrderUntilTheirCourseIsOutOfDate() {
        DbHolder db = DbHolder.getInstance();
        db.collectTable.set(7, 201, GsonProvider.fromJson("[{\"questionId\":30101},{\"questionId\":30102}]", Collect[].class));
        db.collectTable.set(7, 202, GsonProvider.fromJson("[{\"questionId\":30201}]", Collect[].class));

        // The batch lookup returns an array aligned with the asked ids: 30102 at index 0, null at
        // 1 because 30999 was never stored, and 30101 at 2, so the order follows the request and
        // not storage.
        Collect[] found = db.collectTable.get(7, 201, new int[]{30102, 30999, 30101});
        assertEquals(30102, found[0].getQuestionId());
        assertNull(found[1]);
        assertEquals(30101, found[2].getQuestionId());

        // Updating course 201 clears its collects but leaves course 202's, as the next two asserts
        // show.
        db.collectTable.onGlobalUpdate(201);
        assertNull(db.collectTable.get(7, 201, 30101));
        assertEquals(30201, db.collectTable.get(7, 202, 30201).getQuestionId());
    }

    @Test
    public void aQuizsCoursesAreKeptWithTheCourseList() {
        DbHolder db = DbHolder.getInstance();
        db.quizCourseTable.setQuizCourse(1101, GsonProvider.fromJson(
                "[{\"id\":204,\"prefix\":\"jszpjyzh\",\"name\":\"教育综合知识\"},{\"id\":201,\"prefix\":\"jszpxxyw\",\"name\":\"小学语文\"}]",
                CourseWithConfig[].class));
        assertEquals(2, db.quizCourseTable.getQuizCourse(1101).length);
        Course[] all = db.courseTable.getAllCourse();
        // all[0] is the course stored second (id 201) and all[1] the one stored first (id 204), so
        // getAllCourse does not return insertion order here.
        assertEquals("小学语文", all[0].getName());
        assertEquals("jszpjyzh", all[1].getPrefix());
    }
}
