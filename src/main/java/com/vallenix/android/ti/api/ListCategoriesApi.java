package com.vallenix.android.ti.api;

/**
 * The question lists whose keypoint tree can be listed; a filter's text is the list's path in
 * /android/courses/{courseId}/{list}/keypoints.
 */
public class ListCategoriesApi {

    public enum Filter {
        COLLECT("collects");

        private final String list;

        Filter(String list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return list;
        }
    }
}
