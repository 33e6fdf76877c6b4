// Stand-in for Media3's media source event listener: it keeps the last event.
package k0;

public class H {
    public Object[] event;

    public void C(int windowIndex, D_2 mediaPeriodId, A_2 mediaLoadData) {
        event = new Object[]{windowIndex, mediaPeriodId, mediaLoadData};
    }
}
