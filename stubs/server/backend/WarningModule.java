package backend;

/** Warning module of the backend replacement (data/warning.json). */
public class WarningModule implements BackendServer.Module {

    @Override
    public void register(BackendServer s) {
    }
}
