package adserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * Stand-in for the ad server, an ad service that is not rebuilt here. It listens on loopback,
 * port 8090, and speaks what SocketRequestThread and the handlers expect: one CRLF-ended UTF-8
 * line holding the URL-encoded JSON request, answered with one line: for method 100 the JSON
 * list of the items its caller gave it, for method 200 the first of them, else "none", and
 * "none" when it was given no items.
 */
public final class AdServerStub extends IoHandlerAdapter {
	public static final int PORT = 8090;

	private final List<?> items;
	private final NioSocketAcceptor acceptor = new NioSocketAcceptor();

	public AdServerStub(List<?> items) {
		this.items = items;
	}

	public void start() throws IOException {
		TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8,
				LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
		codec.setDecoderMaxLineLength(2 * 1024 * 1024);
		codec.setEncoderMaxLineLength(2 * 1024 * 1024);
		acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
		acceptor.setHandler(this);
		acceptor.setReuseAddress(true);
		acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
	}

	public void stop() {
		acceptor.dispose(true);
	}

	@Override
	public void messageReceived(IoSession session, Object message) throws Exception {
		String request = URLDecoder.decode((String) message, "UTF-8");
		int method = JsonParser.parseString(request).getAsJsonObject().get("method").getAsInt();
		Gson gson = new Gson();
		if (items.isEmpty() || (method != 100 && method != 200)) {
			session.write("none");
		} else {
			session.write(gson.toJson(method == 100 ? items : items.get(0)));
		}
	}
}
