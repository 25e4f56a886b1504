/*
 * Declares the book, page and pen-point HTTP endpoints as relative paths, and each wraps its
 * payload in BaseRsp. The read endpoints for book lists, single books, chapters and note pages
 * return Observable. The two point-transfer endpoints return ObservableCall instead.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.data.Chapter;
import com.vallenix.android.smartpen.data.NotePageInfo;
import com.vallenix.android.smartpen.data.PointItemRsp;
import com.vallenix.android.smartpen.table.FbPointBean;
import com.vallenix.android.smartpen.table.PointServerBean;

import java.util.Collection;
import java.util.List;

public interface BookApi {

    /**
     * 获取书本列表。
     */
    @HttpGet("user/book/list")
    Observable<BaseRsp<List<Book>>> getUserBooks(@QueryParam("bookType") int bookType,
                                                 @QueryParam("startBookId") long startBookId,
                                                 @QueryParam("limit") int limit);

    /**
     * 按更新时间获取书本
     */
    @HttpGet("user/book/list-by-time")
    Observable<BaseRsp<List<Book>>> getUserBooksByTime(@QueryParam("updateTime") long updateTime,
                                                       @QueryParam("limit") int limit);

    /**
     * 获取书本。
     */
    @HttpGet("book/get")
    Observable<BaseRsp<Book>> getBook(@QueryParam("bookId") long bookId);

    /**
     * 根据pageId获取书本
     */
    @HttpGet("book/get-by-pageid")
    Observable<BaseRsp<Book>> getBookByPageId(@QueryParam("pageType") int pageType, @QueryParam("pageId") long pageId);

    /**
     * 批量获取点。
     */
    @HttpGet("book/point/get-by-page-limit")
    ObservableCall<BaseRsp<List<PointServerBean>>> getPointsByPage(@QueryParam("bookId") long bookId,
                                                                   @QueryParam("pageNum") int pageNum,
                                                                   @QueryParam("startIdx") long startIdx,
                                                                   @QueryParam("limit") int limit);

    /**
     * 批量存点。
     */
    @HttpPost("book/point/v3")
    ObservableCall<BaseRsp<List<PointItemRsp>>> uploadPoints(@BodyParam Collection<FbPointBean> pointItems);
    
    /**
     * 获取书本目录
     */
    @HttpGet("book/chapter/get")
    Observable<BaseRsp<List<Chapter>>> getBookChapters(@QueryParam("bookId") long bookId);

    /**
     * 分页获取笔记数据
     */
    @HttpGet("user/book/page/list")
    Observable<BaseRsp<List<NotePageInfo>>> getUserBookPages(@QueryParam("bookId") long bookId,
                                                             @QueryParam("startPageNum") long startPageNum,
                                                             @QueryParam("limit") int limit);
}
