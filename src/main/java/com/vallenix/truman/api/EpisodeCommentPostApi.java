/*
 * Sends one episode's comment and score as a POST request typed with Void, so no result value is
 * produced. The public constructor wraps its arguments in an EpisodeCommentPost; that one object
 * then supplies both the episode URL and the JSON request body.
 */
package com.vallenix.truman.api;

import com.vallenix.android.common.data.BaseData;

import unnamed.PostApi;
import unnamed.UrlHelper;

public class EpisodeCommentPostApi extends PostApi<Void> {
    public EpisodeCommentPostApi(int episodeId, String comment, float score) {
        // Chaining to the private constructor builds the post before the super call, since super
        // must come first and needs both values from it.
        this(new EpisodeCommentPost(episodeId, comment, score));
    }

    private EpisodeCommentPostApi(EpisodeCommentPost post) {
        super(UrlHelper.buildEpisodeUrl(post.getEpisodeId()), post.writeJson());
    }

    @Override
    protected final String getApiName() {
        return EpisodeCommentPostApi.class.getSimpleName();
    }

    public static class EpisodeCommentPost extends BaseData {
        private int episodeId;
        private String comment;
        private double score;

        public EpisodeCommentPost(int episodeId, String comment, float score) {
            this.episodeId = episodeId;
            this.comment = comment;
            // The float score is widened to double, so 4.5f is stored as 4.5.
            this.score = score;
        }

        public int getEpisodeId() {
            return episodeId;
        }

        public void setEpisodeId(int episodeId) {
            this.episodeId = episodeId;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
