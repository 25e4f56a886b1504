/*
 * Receives one ResultData through its single method.
 */
package unnamed;

import com.vallenix.android.mandarin.ui.practise.data.ResultData;

public interface ResultCallback {

    void onResult(ResultData spec);
}
