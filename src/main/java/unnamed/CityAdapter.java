/*
 * An OptionAdapter over a list it owns. addData appends cities, the options show each city's name,
 * and taps go to the public onItemClickListener, which listener() reads each time it is called.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.account.area.data.AreaCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the chosen province.
 */
public class CityAdapter extends OptionAdapter<AreaCityBean> {

    private final List<AreaCityBean> data = new ArrayList<>();
    public ItemClickListener<AreaCityBean> onItemClickListener;

    public CityAdapter(Context context) {
        super(context);
    }

    public List<AreaCityBean> getData() {
        return data;
    }

    public void addData(List<AreaCityBean> items) {
        // Appends without clearing, so a new province's cities land after the old ones unless the
        // caller first clears the list from getData(). Nothing here refreshes the view.
        data.addAll(items);
    }

    @Override
    protected List<AreaCityBean> items() {
        return data;
    }

    @Override
    protected String nameOf(AreaCityBean item) {
        return item.name;
    }

    @Override
    protected ItemClickListener<AreaCityBean> listener() {
        return onItemClickListener;
    }
}
