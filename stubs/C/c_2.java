// Stand-in for the shrinker's outline of the vibration attributes of a communication request.
package C;

import android.os.VibrationAttributes;

public final class c_2 {
    public static VibrationAttributes h() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_COMMUNICATION_REQUEST);
    }
}
