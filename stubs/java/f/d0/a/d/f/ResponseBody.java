package f.d0.a.d.f;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for MockNet's response body (obfuscated as f.d0.a.d.f; MockNet is not served):
 * either a byte array or a file, which may be deleted once it has been sent.
 */
public class ResponseBody {
    private byte[] bytes;
    private int length;
    private File file;
    private boolean deleteAfterSend;

    public void setBytes(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
        this.file = null;
    }

    public void setFile(File file) {
        this.file = file;
        this.bytes = null;
    }

    public void setDeleteAfterSend(boolean deleteAfterSend) {
        this.deleteAfterSend = deleteAfterSend;
    }

    void writeTo(OutputStream out) throws IOException {
        if (bytes != null) {
            out.write(bytes, 0, length);
        } else if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            } finally {
                if (deleteAfterSend) file.delete();
            }
        }
    }
}
