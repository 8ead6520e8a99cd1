// Stand-in for Tough As Nails' TemperatureLevel, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

public enum TemperatureLevel {
    ICY, COLD, NEUTRAL, WARM, HOT
}
