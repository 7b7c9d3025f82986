// Stands for a Flutter platform-views class (renamed): e(boolean) switches it; the last value is kept.
package io.flutter.plugin.platform;

public class m_2 {
    public Boolean lastValue;

    public void e(boolean value) {
        lastValue = value;
    }
}
