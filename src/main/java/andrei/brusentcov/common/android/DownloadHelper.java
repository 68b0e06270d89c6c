package andrei.brusentcov.common.android;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Different download methods
 */
public class DownloadHelper {
    /**
     * Simple download and get file content as string; an answer other than 2xx gives null
     * 
     * @param url
     *            - url to download
     * @return - result of operation
     */
    public static Result<String> GetFile(String url) {
        DefaultHttpClient client = new DefaultHttpClient();

        ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();

        String text = null;

        // Any failure is swallowed and leaves text null, so the Result is built from null.
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                return new Result<String>(null);
            }
            HttpEntity entity = response.getEntity();
            entity.writeTo(arrayStream);
            // The body is decoded as UTF-8 whatever charset the response declares.
            text = arrayStream.toString("UTF-8");
        } catch (Throwable e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

        return new Result<String>(text);
    }

    /**
     * Downloads file to file system
     * 
     * @param url
     *            - file url
     * @param destination
     *            - destination of file
     * @return - result of operation
     */
    public static boolean DownloadFile(String url, File destination) {
        boolean downloaded = false;

        DefaultHttpClient client = new DefaultHttpClient();

        if (destination.exists()) {
            // The old file is removed so its content cannot pass for a new download.
            destination.delete();
        }

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(destination);
            HttpResponse response = client.execute(new HttpGet(url));
            // An error answer is no download, whatever its body.
            if (response.getStatusLine().getStatusCode() / 100 != 2) {
                return downloaded;
            }
            HttpEntity entity = response.getEntity();
            entity.writeTo(out);
        } catch (Throwable e) {
            // The finally block still closes the stream and the client before this return.
            return downloaded;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable t) {
            }
            client.getConnectionManager().shutdown();
        }

        // An empty body counts as a failed download.
        if (destination.exists() && destination.length() > 0) {
            downloaded = true;
        }

        return downloaded;
    }
}
