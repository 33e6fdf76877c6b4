// Stand-in for a Media3 dispatch: run hands the value to the dispatcher.
package a0;

public class k_2 implements Runnable {
    public final m_2 dispatcher;
    public final Object value;
    public final int kind;

    public k_2(m_2 dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.last = value;
    }
}
