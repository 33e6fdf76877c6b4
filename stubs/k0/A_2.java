// Stand-in for Media3's media load data.
package k0;

public class A_2 {
}
