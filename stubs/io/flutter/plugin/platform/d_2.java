// Stand-in for Flutter's platform channel holder: b.
package io.flutter.plugin.platform;

public class d_2 {
    public X4.s_2 b = new X4.s_2();
}
