// Stand-in for Media3's media playlist bundle: c loads the playlist again.
package f0;

public class c_2 {
    public Boolean reloaded;

    public void c(boolean allowDeferral) {
        reloaded = allowDeferral;
    }
}
