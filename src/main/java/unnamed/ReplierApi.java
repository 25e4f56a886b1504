/*
 * HTTP endpoint declarations for the replier feature: fetching replier tags, listing repliers
 * filtered by tag, score and count, and rejecting a question with a reason code plus a
 * ReplyRequest body. Each call returns an Observable of a BaseRsp.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

public interface ReplierApi {

    @GET("/android/qa/replier/tag/list")
    Observable<BaseRsp<List<ReplierTag>>> getReplierTagList();

    @GET("/android/qa/replier/list")
    Observable<BaseRsp<List<UserInfo>>> getReplierList(@Query("tagId") int tagId,
                                                       @Query("score") double score,
                                                       @Query("num") int num);

    @POST("/android/qa/task/reject")
    Observable<BaseRsp<Boolean>> rejectQuestion(@Query("questionId") long questionId,
                                                @Query("reason") int reason,
                                                @BodyParam ReplyRequest replyRequest);
}
