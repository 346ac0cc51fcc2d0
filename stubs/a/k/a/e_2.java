// Stand-in for Openable (shrunk name a.k.a.e_2): a() opens the layout, e.g. a drawer.
package a.k.a;

public interface e_2 {
    void a();
}
