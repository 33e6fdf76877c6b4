// Stand-in for Firebase's OnCompleteListener.
package h2;

public interface c_2 {
    void j(h_2 task);
}
