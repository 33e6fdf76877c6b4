// Stand-in for Firebase's RemoteMessage: o is its data bundle, notification its notification.
package o3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class D_2 implements Parcelable {
    public Bundle o = new Bundle();
    public Object notification;

    public Object f() {
        return notification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(o);
    }
}
