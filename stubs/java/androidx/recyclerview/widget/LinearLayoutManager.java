// Stand-in for androidx.recyclerview's LinearLayoutManager: setOrientation lays the RecyclerView's
// items out in that direction; findViewByPosition gives the item view at a position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.setOrientation(orientation);
        }
    }

    /** The item view shown at this adapter position (the RecyclerView holds one child per item). */
    public View findViewByPosition(int position) {
        return recyclerView == null ? null : recyclerView.getChildAt(position);
    }
}
