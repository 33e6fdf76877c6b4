// Stand-in for Media3's audio track configuration.
package a0;

public class H {
}
