// Stand-in for androidx.viewbinding (the Android build tools' view binding runtime, not served on
// Maven Central): the one method a generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
