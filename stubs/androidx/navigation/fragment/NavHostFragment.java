// Stand-in for NavHostFragment: reads the graph that app:navGraph names, holds its NavController
// as its view's tag and shows the start destination.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;

public class NavHostFragment extends Fragment {

    public int graphId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            if (attrs.getAttributeName(index).equals("navGraph")) graphId = attrs.getAttributeResourceValue(index, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        view.setId(getId());
        NavGraph graph = inflateGraph();
        NavController controller = new NavController(getActivity(), graph, getChildFragmentManager(), getId());
        // The controller is kept in the view's plain tag, which Navigation here reads; the library
        // uses a tag key of its own.
        view.setTag(controller);
        for (NavDestination node : graph) {
            if (node.mId == graph.mStartDestId) controller.navigate(node, null);
        }
        return view;
    }

    /** Reads the graph's XML: navigation elements are graphs, the others their destinations. */
    public NavGraph inflateGraph() {
        NavGraph root = null;
        ArrayDeque<NavGraph> parents = new ArrayDeque<>();
        try (XmlResourceParser parser = getResources().getXml(graphId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                boolean isGraph = "navigation".equals(parser.getName());
                if (event == XmlPullParser.END_TAG && isGraph) parents.pop();
                if (event != XmlPullParser.START_TAG) continue;
                // Every element other than navigation, action and argument elements included,
                // becomes a destination of the enclosing graph; the library's inflater reads those
                // elements as parts of their destination.
                NavDestination node = isGraph ? new NavGraph() : new NavDestination();
                for (int index = 0; index < parser.getAttributeCount(); index++) {
                    String name = parser.getAttributeName(index);
                    int resource = parser.getAttributeResourceValue(index, 0);
                    if (name.equals("id")) node.mId = resource;
                    if (name.equals("name")) node.className = parser.getAttributeValue(index);
                    if (name.equals("label")) node.label = resource != 0 ? getString(resource) : parser.getAttributeValue(index);
                    if (name.equals("startDestination")) ((NavGraph) node).mStartDestId = resource;
                }
                if (parents.isEmpty()) {
                    root = (NavGraph) node;
                } else {
                    node.mParent = parents.peek();
                    parents.peek().nodes.add(node);
                }
                if (isGraph) parents.push((NavGraph) node);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + graphId, e);
        }
        return root;
    }
}
