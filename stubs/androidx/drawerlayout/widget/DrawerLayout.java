// Stand-in for DrawerLayout: its children with a horizontal layout_gravity are drawers, closed at
// first and shown over the content when open.
package androidx.drawerlayout.widget;

import a.k.a.e_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout implements e_2 {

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

    /** The drawer with that gravity (findDrawerWithGravity), or null. */
    public View e(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (side(((LayoutParams) child.getLayoutParams()).gravity) == side(gravity)) return child;
        }
        return null;
    }

    /** Closes the drawer (closeDrawer). */
    public void c(View drawerView, boolean animate) {
        drawerView.setVisibility(GONE);
    }

    /** Opens the start drawer (open). */
    @Override
    public void a() {
        View drawer = e(Gravity.START);
        if (drawer != null) drawer.setVisibility(VISIBLE);
    }

    /** The name of a gravity (gravityToString). */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }
}
