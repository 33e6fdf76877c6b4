// Stand-in for Media3's MediaPeriodId: a is the period uid; b() tells an ad.
package k0;

public class D_2 {
    public final Object a;
    public final boolean ad;

    public D_2(Object periodUid, boolean ad) {
        this.a = periodUid;
        this.ad = ad;
    }

    public boolean b() {
        return ad;
    }
}
