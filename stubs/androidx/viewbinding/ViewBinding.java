// Stand-in for androidx.viewbinding.ViewBinding, which the Android Gradle plugin's view binding
// supplies (androidx.databinding:viewbinding is served from Google's repository only).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout; getRoot returns its outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
