// Stand-in for Firebase's deferred handler: it keeps the provider it is handed.
package i3;

public class a_2 {
    public b_2 provided;

    public void g(b_2 provider) {
        provided = provider;
    }
}
