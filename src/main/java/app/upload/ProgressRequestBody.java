/*
 * Sends a file as an OkHttp request body and reports upload progress to an optional listener.
 * contentLength is the file's length, and writeTo copies the file to the sink in 8192-byte
 * segments, reporting a percentage after each one.
 */
package app.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file as a request body that reports how much of it has been written, in percent (0-100),
 * to its listener while it is sent.
 */
public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static final int SEGMENT_SIZE = 8192;

    private final File file;
    private final MediaType contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = MediaType.parse(contentType);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Length read once, so the percentages refer to the size at the start of the write.
        long total = file.length();
        long written = 0;
        byte[] buffer = new byte[SEGMENT_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // An empty file reports nothing, which also keeps the division below from dividing
                // by zero.
                if (listener != null && total > 0) {
                    // Multiplying before dividing keeps integer precision: for a 20000-byte file
                    // the reports are 40, 81 and 100.
                    listener.onProgress((int) (written * 100 / total));
                }
            }
        }
    }
}
