// Stand-in for Firebase's OnFailureListener.
package h2;

public interface d {
    void d(Exception exception);
}
