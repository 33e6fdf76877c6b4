// Stand-in for the plugin's shell arguments: e.q is the app bundle path.
package g4;

public class d {
    public B1.e_2 e = new B1.e_2(null, null);
}
