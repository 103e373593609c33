/*
 * Wraps an HTTP entity so its content is read through gzip decompression, and reports the length
 * as unknown (-1) because the decompressed size isn't known ahead of time.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipHttpEntity extends HttpEntityWrapper {

    public GzipHttpEntity(HttpEntity entity) {
        super(entity);
    }

    public final InputStream getContent() throws IOException {
        return new GZIPInputStream(wrappedEntity.getContent());
    }

    public final long getContentLength() {
        return -1;
    }
}
