package backend;

/** Daily module of the backend replacement (data/daily.json). */
public class DailyModule implements BackendServer.Module {

    @Override
    public void register(BackendServer s) {
    }
}
