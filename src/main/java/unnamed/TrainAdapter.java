package unnamed;

import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;

import java.util.List;

/**
 * The bought-courses page's name for {@link TrainListAdapter}; its rows are dataList.
 */
public class TrainAdapter extends TrainListAdapter {

    public final List<TrainItemBean> dataList = items;

    public TrainAdapter(int type) {
        super(type);
    }
}
