/*
 * Sends a POST with no body through one lazily made shared instance, and reads the whole reply as
 * text.
 */
package Class;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	// Posts to the url and returns the text of the reply.
	public String HttpByPost(String url) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		InputStream in = null;
		try {
			connection.setRequestMethod(HttpConnection.POST);
			in = connection.openInputStream();
			StringBuffer sb = new StringBuffer();
			int ch;
			while ((ch = in.read()) != -1) {
				// Each byte becomes one char directly, with no charset decoding.
				sb.append((char) ch);
			}
			return sb.toString();
		} finally {
			// The stream and connection close even if reading throws, and in stays null if opening
			// the stream failed.
			if (in != null) {
				in.close();
			}
			connection.close();
		}
	}
}
