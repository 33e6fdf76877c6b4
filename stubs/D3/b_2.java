// Stand-in for Android's AudioRecord: it knows whether it was started; it cannot start while the microphone is unavailable.
package D3;

public class b_2 {
    public static boolean microphoneUnavailable;
    public boolean recording;

    public void startRecording() {
        if (microphoneUnavailable) {
            throw new IllegalStateException("startRecording() called on an uninitialized AudioRecord.");
        }
        recording = true;
    }
}
