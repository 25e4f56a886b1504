/*
 * Exposes a non-null root View through its single method.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface RootViewHolder {

    @NonNull
    View getRoot();
}
