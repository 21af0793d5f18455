// Stand-in for the B4A phone library: device facts, settings and the wake lock.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public String GetSettings(String setting) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneId {
        @SuppressWarnings("deprecation")
        public String GetDeviceId() {
            return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
    }

    /** Keeps the screen on while a long job runs. */
    public static class PhoneWakeState {
        private PowerManager.WakeLock lock;

        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean brightScreen) {
            if (lock == null) {
                PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
                lock = pm.newWakeLock(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK,
                        "B4A:KeepAlive");
                lock.acquire();
            }
        }

        public void ReleaseKeepAlive() {
            if (lock != null) {
                lock.release();
                lock = null;
            }
        }
    }
}
