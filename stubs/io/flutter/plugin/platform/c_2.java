// Stand-in for Flutter's platform plugin: b.b is the system UI channel.
package io.flutter.plugin.platform;

public class c_2 {
    public d_2 b = new d_2();
}
