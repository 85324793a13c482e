/*
 * Picks, once at class initialization, which subclass makes reflected members accessible, based on
 * DeviceInfo.sdkInt.
 */
package reflection;

import java.lang.reflect.AccessibleObject;

import util.DeviceInfo;

public abstract class HiddenApiBypass {
    public abstract void makeAccessible(AccessibleObject obj);

    // Versions below 9 get the legacy implementation.
    public static final HiddenApiBypass instance = DeviceInfo.sdkInt < 9 ? new LegacyApiBypass() : new NewApiBypass();
}
