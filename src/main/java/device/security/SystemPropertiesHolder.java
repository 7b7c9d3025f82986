/*
 * Loads android.os.SystemProperties by name once, at class initialization; systemPropertiesClass
 * stays null when the class cannot be found.
 */
package device.security;

public abstract class SystemPropertiesHolder {
    public static final Class systemPropertiesClass;

    static {
        Class cls = null;
        try {
            cls = Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException unused) {
        }
        systemPropertiesClass = cls;
    }
}
