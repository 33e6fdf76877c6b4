// Stand-in for Android's AudioRecord: it knows whether it was started.
package D3;

public class b_2 {
    public boolean recording;

    public void startRecording() {
        recording = true;
    }
}
