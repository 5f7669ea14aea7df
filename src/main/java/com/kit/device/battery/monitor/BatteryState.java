package com.kit.device.battery.monitor;

/** The battery's charge, in percent. */
public final class BatteryState {
    private final int percent;

    /**
     * The value is made by BatteryMonitor as level * 100 / scale, rounded down.
     */
    public BatteryState(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
