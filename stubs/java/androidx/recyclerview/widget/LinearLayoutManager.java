// Stand-in for androidx.recyclerview's LinearLayoutManager, members as the app calls them:
// b(int) = setOrientation of the RecyclerView's item list, c(int) = findViewByPosition.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void b(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.setOrientation(orientation);
        }
    }

    /** The item view shown at this adapter position (the RecyclerView holds one child per item). */
    public View c(int position) {
        return recyclerView == null ? null : recyclerView.getChildAt(position);
    }
}
