package backend;

/** Trace module of the backend replacement (data/trace.json). */
public class TraceModule implements BackendServer.Module {

    @Override
    public void register(BackendServer s) {
    }
}
