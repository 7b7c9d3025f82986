// Stand-in for Crashlytics' FileStore: the per-session files under the app's Crashlytics folder.
package persistence;

import java.io.File;

public final class SessionFiles {
    public final File root;

    public SessionFiles(File root) {
        this.root = root;
    }

    public File getSessionFile(String sessionId, String fileName) {
        File dir = new File(new File(root, "sessions"), sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
