// Stand-in for Tough As Nails' IThirst, so the mod builds and runs here; not the real class.
package toughasnails.api.thirst;

public interface IThirst {
    int getThirst();
    float getHydration();
    float getExhaustion();
    int getTickTimer();
    void setThirst(int thirst);
    void setHydration(float hydration);
    void setExhaustion(float exhaustion);
    void setTickTimer(int ticks);
}
