package backend;

/** Notice module of the backend replacement (data/notice.json). */
public class NoticeModule implements BackendServer.Module {

    @Override
    public void register(BackendServer s) {
    }
}
