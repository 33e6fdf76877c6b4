// Stand-in for Media3's audio renderer: T0 is its event dispatcher.
package a0;

public class J {
    public m_2 T0;
}
