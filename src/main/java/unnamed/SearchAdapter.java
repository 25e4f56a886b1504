package unnamed;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.list.SearchResult;
import com.vallenix.android.uni.fragment.list.SearchFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * The questions a search found, one text row each, loaded in pages of SearchTask.PAGE_SIZE.
 */
public class SearchAdapter extends BaseListAdapter<SearchResult> {
    public SearchAdapter(SearchFragment fragment, FbActivity activity) {
        super(activity);
    }

    /**
     * The number of pages loaded so far, which is the next page's number.
     */
    public int getPageCount() {
        return (getDataCount() + SearchTask.PAGE_SIZE - 1) / SearchTask.PAGE_SIZE;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_search_result;
    }

    @Override
    protected void bindItemView(int position, View view) {
        ((TextView) view).setText(((SearchResult) getItem(position)).getContent());
    }
}
