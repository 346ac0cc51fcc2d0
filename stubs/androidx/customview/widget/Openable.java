// Stand-in for Openable: a layout that opens, e.g. a drawer.
package androidx.customview.widget;

public interface Openable {
    void open();
}
