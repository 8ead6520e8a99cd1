// Stand-in for Forge's Event, so the mod builds and runs here; not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCancelable() { return annotated(Cancelable.class); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event#setCanceled() on a non-cancelable event " + getClass().getName());
        canceled = cancel;
    }
    public boolean hasResult() { return annotated(HasResult.class); }
    public Result getResult() { return result; }
    public void setResult(Result value) { result = value; }

    private boolean annotated(Class<? extends java.lang.annotation.Annotation> a) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
        return false;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
