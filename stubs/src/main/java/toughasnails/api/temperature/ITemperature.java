// Stand-in for Tough As Nails' ITemperature, so the mod builds and runs here; not the real class.
package toughasnails.api.temperature;

public interface ITemperature {
    TemperatureLevel getLevel();
    TemperatureLevel getTargetLevel();
    int getHyperthermiaTicks();
    void setLevel(TemperatureLevel level);
    void setTargetLevel(TemperatureLevel level);
    void setHyperthermiaTicks(int ticks);
}
