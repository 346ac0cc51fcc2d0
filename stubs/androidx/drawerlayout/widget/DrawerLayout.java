// Stand-in for DrawerLayout: its children with a horizontal layout_gravity are drawers, closed at
// first and shown over the content when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.Openable;

public class DrawerLayout extends FrameLayout implements Openable {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            if (side(((LayoutParams) getChildAt(index).getLayoutParams()).gravity) != 0) getChildAt(index).setVisibility(GONE);
        }
    }

    private int side(int gravity) {
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** The drawer with that gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) return child;
        }
        return null;
    }

    public void closeDrawer(View drawerView, boolean animate) {
        // Hides any view at once and ignores animate; the library slides the drawer shut and
        // throws for a view that is not a drawer.
        drawerView.setVisibility(GONE);
    }

    /** Opens the start drawer. */
    @Override
    public void open() {
        View drawer = findDrawerWithGravity(Gravity.START);
        // With no start drawer nothing happens, where the library throws.
        if (drawer != null) drawer.setVisibility(VISIBLE);
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }
}
