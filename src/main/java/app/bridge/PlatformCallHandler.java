/*
 * Answers Flutter method channel calls, and the int type chosen at construction picks which set of
 * method names is served. The branches cover notification channels and cancellation, a stored
 * current value, a window flag, a vibration, device info, and link opening or sharing. The default
 * branch covers installer lookup and opening https links. Each branch replies through result
 * before returning, except recentExits, which hands result to a DispatchRunnable on a new thread.
 * Names a branch does not know get notImplemented.
 */
package app.bridge;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.noygg.app.MainActivity;

import java.util.Iterator;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.crash.DispatchRunnable;

public final class PlatformCallHandler implements MethodChannel.MethodCallHandler {
    /**
     * Any value outside 0 to 6 falls to the default branch.
     */
    public final int type;
    public final MainActivity activity;

    public PlatformCallHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String value;
        MainActivity mainActivity = this.activity;

        switch (type) {
            case 0:
                String method = call.method;
                if (method != null) {
                    // The hash is compared first and then equals confirms the name. A name whose
                    // hash matches but whose text differs, or a null method, reaches
                    // notImplemented.
                    int hashCode = method.hashCode();
                    if (hashCode != 372406580) {
                        if (hashCode != 654144411) {
                            if (hashCode == 1639296001 && method.equals("ensureRoomInviteChannel")) {
                                String channelName = (String) call.argument("name");
                                // A null name, or a blank one, gets the gecersiz_ad
                                // error and no channel is created.
                                if (channelName != null && !StringsKt.isBlank(channelName)) {
                                    // Notification channels only exist from API 26 on
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        NotificationManager channelManager = mainActivity.getSystemService(NotificationManager.class);
                                        if (channelManager != null) {
                                            // The channel id comes from a string resource and the
                                            // display name from the call argument.
                                            channelManager.createNotificationChannel(new NotificationChannel(mainActivity.getString(2131624010), channelName, NotificationManager.IMPORTANCE_DEFAULT));
                                        }
                                    }
                                    result.success(null);
                                    return;
                                }
                                result.error("gecersiz_ad", "Kanal adı boş olamaz", null);
                                return;
                            }
                        } else if (method.equals("clearNotifications")) {
                            // A missing tags list falls back to an empty list. Each element is cast to
                            // String, so a non-string element throws ClassCastException.
                            Iterable iterable = (List) call.argument("tags");
                            if (iterable == null) {
                                iterable = CollectionsKt.emptyList();
                            }
                            Object systemService = mainActivity.getSystemService(NotificationManager.class);
                            NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                            if (notificationManager != null) {
                                Iterator it = iterable.iterator();
                                while (it.hasNext()) {
                                    // Each cancel removes only a notification posted with that tag
                                    // and id 0.
                                    notificationManager.cancel((String) it.next(), 0);
                                }
                            }
                            result.success(null);
                            return;
                        }
                    } else if (method.equals("clearAllNotifications")) {
                        Object clearAllService = mainActivity.getSystemService(NotificationManager.class);
                        NotificationManager clearAllManager = clearAllService instanceof NotificationManager ? (NotificationManager) clearAllService : null;
                        if (clearAllManager != null) {
                            clearAllManager.cancelAll();
                        }
                        result.success(null);
                        return;
                    }
                }
                // Reached by every case-0 call not handled above, including a null method name.
                result.notImplemented();
                return;
            case 1:
                if (Intrinsics.areEqual(call.method, "current")) {
                    // May pass null to success if the activity has not set the value.
                    value = mainActivity.currentValue;
                    result.success(value);
                    return;
                }
                result.notImplemented();
                return;
            case 2:
                String screenMethod = call.method;
                if (Intrinsics.areEqual(screenMethod, "protect")) {
                    // protect sets window flag 8192 and release clears the same flag, so the two
                    // calls toggle it.
                    mainActivity.getWindow().addFlags(8192);
                    result.success(null);
                    return;
                }
                if (Intrinsics.areEqual(screenMethod, "release")) {
                    mainActivity.getWindow().clearFlags(8192);
                    result.success(null);
                    return;
                }
                result.notImplemented();
                return;
            case 3:
                if (!Intrinsics.areEqual(call.method, "buzz")) {
                    result.notImplemented();
                    return;
                }
                // On API 31 and up the vibrator comes from VibratorManager, and below that from
                // the legacy vibrator service.
                int sdkInt = Build.VERSION.SDK_INT;
                Vibrator vibrator = null;
                if (sdkInt >= 31) {
                    Object vibratorService = mainActivity.getSystemService(VibratorManager.class);
                    VibratorManager vibratorManager = vibratorService instanceof VibratorManager ? (VibratorManager) vibratorService : null;
                    if (vibratorManager != null) {
                        vibrator = vibratorManager.getDefaultVibrator();
                    }
                } else {
                    Object legacyVibratorService = mainActivity.getSystemService("vibrator");
                    if (legacyVibratorService instanceof Vibrator) {
                        vibrator = (Vibrator) legacyVibratorService;
                    }
                }
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The waveform is timings in milliseconds, starting with the off period: 0
                    // off, 180 on, 120 off, 180 on, for 480 ms in total. The -1 repeat index plays
                    // it once.
                    long[] pattern = {0, 180, 120, 180};
                    if (sdkInt >= 33) {
                        // API 33 and up take VibrationAttributes, API 26 to 32 take
                        // AudioAttributes with usage 7, and older versions use the pattern
                        // overload.
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1), VibrationAttributes.createForUsage(VibrationAttributes.USAGE_COMMUNICATION_REQUEST));
                    } else if (sdkInt >= 26) {
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1), new AudioAttributes.Builder().setUsage(7).build());
                    } else {
                        vibrator.vibrate(pattern, -1);
                    }
                }
                // Success is sent even when no vibrator exists or none was found.
                result.success(null);
                return;
            case 4:
                String infoMethod = call.method;
                if (Intrinsics.areEqual(infoMethod, "read")) {
                    // sdkInt is boxed as an Integer, and the other three values are the Build
                    // strings.
                    result.success(MapsKt.mapOf(new Pair("manufacturer", Build.MANUFACTURER), new Pair("model", Build.MODEL), new Pair("osVersion", Build.VERSION.RELEASE), new Pair("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT))));
                    return;
                } else if (Intrinsics.areEqual(infoMethod, "recentExits")) {
                    // result is not answered on this thread, so the runnable must reply through
                    // it.
                    new Thread(new DispatchRunnable(14, mainActivity, result)).start();
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            case 5:
                if (!Intrinsics.areEqual(call.method, "open")) {
                    result.notImplemented();
                    return;
                }
                String url = (String) call.argument("url");
                Uri uri = url != null ? Uri.parse(url) : null;
                // A missing url, or any scheme other than https or http, returns false without
                // starting anything.
                if (uri == null || !(Intrinsics.areEqual(uri.getScheme(), "https") || Intrinsics.areEqual(uri.getScheme(), "http"))) {
                    result.success(Boolean.valueOf(false));
                    return;
                }
                // The BROWSABLE category limits the handlers to those that accept links from a
                // browser.
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri).addCategory("android.intent.category.BROWSABLE");
                try {
                    mainActivity.startActivity(viewIntent);
                    result.success(Boolean.valueOf(true));
                    return;
                } catch (ActivityNotFoundException e) {
                    // false signals that no app could handle the intent, as opposed to a rejected
                    // URL.
                    result.success(Boolean.valueOf(false));
                    return;
                }
            case 6:
                if (!Intrinsics.areEqual(call.method, "shareLink")) {
                    result.notImplemented();
                    return;
                }
                String shareUrl = (String) call.argument("url");
                Uri shareUri = shareUrl != null ? Uri.parse(shareUrl) : null;
                if (shareUri == null || !(Intrinsics.areEqual(shareUri.getScheme(), "https") || Intrinsics.areEqual(shareUri.getScheme(), "http"))) {
                    result.success(Boolean.valueOf(false));
                    return;
                }
                // The optional text is trimmed and put before the URL, and the URL is checked the
                // same way as in open.
                String text = (String) call.argument("text");
                String trim;
                if (text != null) {
                    // Strip leading and trailing whitespace and space characters
                    int start = 0;
                    int end = text.length() - 1;
                    boolean startFound = false;
                    while (start <= end) {
                        // The loop first moves start forward past blank characters, then moves end
                        // back from the last index. For "  hi \n" this gives start 2 and end 3, so
                        // trim is "hi". Text that is all blank ends with start greater than end,
                        // which gives an empty string.
                        char ch = text.charAt(!startFound ? start : end);
                        boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!blank) {
                                break;
                            }
                            end--;
                        }
                    }
                    trim = text.subSequence(start, end + 1).toString();
                } else {
                    trim = null;
                }
                String shareText = (trim == null || trim.length() == 0) ? shareUrl : trim + "\n" + shareUrl;
                Intent sendIntent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", shareText);
                try {
                    // A null title lets the system use its default chooser heading.
                    Intent chooser = Intent.createChooser(sendIntent, null);
                    mainActivity.startActivity(chooser);
                    result.success(Boolean.valueOf(true));
                    return;
                } catch (ActivityNotFoundException e) {
                    result.success(Boolean.valueOf(false));
                    return;
                }
            default:
                String installMethod = call.method;
                if (Intrinsics.areEqual(installMethod, "installer")) {
                    try {
                        // API 30 and up read the installer from getInstallSourceInfo. Older
                        // versions use getInstallerPackageName.
                        value = Build.VERSION.SDK_INT >= 30 ? mainActivity.getPackageManager().getInstallSourceInfo(mainActivity.getPackageName()).getInstallingPackageName() : mainActivity.getPackageManager().getInstallerPackageName(mainActivity.getPackageName());
                    } catch (Exception e) {
                        value = null;
                    }
                    result.success(value);
                    return;
                }
                if (!Intrinsics.areEqual(installMethod, "openUrl")) {
                    result.notImplemented();
                    return;
                }
                String link = (String) call.argument("url");
                // The prefix check is case-sensitive and accepts https only, which is stricter
                // than open in case 5.
                if (link == null || !StringsKt.startsWith(link, "https://", false)) {
                    result.success(Boolean.valueOf(false));
                    return;
                }
                // No BROWSABLE category is added here, unlike the open branch.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                try {
                    mainActivity.startActivity(intent);
                    result.success(Boolean.valueOf(true));
                    return;
                } catch (ActivityNotFoundException e) {
                    result.success(Boolean.valueOf(false));
                    return;
                }
        }
    }
}
