// Stand-in for MCA's CDataParameter, so the mod builds and runs here; not the real class.
package forge.net.mca.util.network.datasync;

public class CDataParameter<T> {
    private final String id;
    private final T defaultValue;

    public CDataParameter(String id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public String id() { return id; }

    public T getDefault() { return defaultValue; }
}
