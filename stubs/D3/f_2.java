// Stand-in for the recorder's state: o is the name the Dart side gets.
package D3;

public enum f_2 {
    PAUSE("pause");

    public final String o;

    f_2(String name) {
        this.o = name;
    }
}
