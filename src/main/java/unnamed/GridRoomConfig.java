package unnamed;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.zhaojiao.zjzixi.gridroom.drill.ZJDrillRoomFragment;
import com.vallenix.android.module.zhaojiao.zjzixi.gridroom.drill.ZJDrillViewModel;
import com.vallenix.android.module.zixi.gridroom.drill.DrillRoomViewModel;

/**
 * The drill room (room type 4) of this app: its screen and the model that loads its lesson's
 * questions.
 */
public class GridRoomConfig {

    public Fragment createFragment(long zixiId) {
        return ZJDrillRoomFragment.newInstance(zixiId);
    }

    public DrillRoomViewModel createViewModel(Application application) {
        return new ZJDrillViewModel(application, true);
    }
}
