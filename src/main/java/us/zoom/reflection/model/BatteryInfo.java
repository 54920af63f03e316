/*
 * Plain mutable holder for a battery snapshot: charge percentage, charging state and power-save
 * state, with a toString that prints all three for logs.
 */
package us.zoom.reflection.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class BatteryInfo {
    public int percentage;
    public boolean isCharging;
    public boolean isPowerSaveMode;

    @NonNull
    @Override
    public String toString() {
        return "BatteryInfo{" +
                "percentage=" + percentage +
                ", isCharging=" + isCharging +
                ", isPowerSaveMode=" + isPowerSaveMode +
                '}';
    }
}
