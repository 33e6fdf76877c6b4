// Stand-in for the audio switch: it keeps its devices, its listener, and whether it was started and activated.
package U3;

import android.content.Context;

import java.util.List;

public class k_2 {
    public final Context context;
    public final Object selection;
    public final List devices;
    public Object callback;
    public Object listener;
    public boolean started;
    public List preferred;

    public k_2(Context context, boolean loggingEnabled, Object selection, List preferredDevices) {
        this.context = context;
        this.selection = selection;
        this.devices = preferredDevices;
    }

    public void l(Object listener) {
        this.listener = listener;
    }

    public void b() {
        started = true;
    }

    public void j(List preferredDevices) {
        preferred = preferredDevices;
    }
}
