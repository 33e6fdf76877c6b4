// Stand-in for the recorder's decoder.
package G3;

public class c_2 {
}
