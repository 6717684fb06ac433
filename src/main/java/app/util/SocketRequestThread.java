/*
 * Sends one URL-encoded text line to a host and hands the reply to a MINA IoHandlerAdapter. run
 * builds a NIO connector with a CRLF text-line codec and an executor filter, connects, writes the
 * payload, then blocks until the session closes, which the handlers do on the first message. An
 * exception disposes the connector and is passed to the handler's exceptionCaught.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public final class SocketRequestThread extends Thread{

private SocketConnector connector;
private ConnectFuture connectFuture;
private IoSession session;
private String host;
private int port;
private String payload;
private IoHandlerAdapter handler;

public SocketRequestThread(String host,String payload,IoHandlerAdapter handler){
this.host = host;
// The stored value is divided by ten at connect time: 80900 / 10 = 8090.
this.port = 80900;
try {
// URL encoding turns spaces, quotes and any line breaks into escapes, so the JSON goes out as one
// line and arrives as one message; if encoding throws, payload stays null.
this.payload = URLEncoder.encode(payload, "UTF-8");
} catch (UnsupportedEncodingException e) {
e.printStackTrace();
}
this.handler = handler;
}

@Override
public final void run() {
super.run();
try{

connector = new NioSocketConnector(); 
connector.setConnectTimeoutMillis(3000); 
DefaultIoFilterChainBuilder filterChain = connector.getFilterChain(); 
TextLineCodecFactory codecFactory =new TextLineCodecFactory(  
Charset.forName("UTF-8"),LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
codecFactory.setDecoderMaxLineLength(2*1024*1024);
codecFactory.setEncoderMaxLineLength(2*1024*1024);
filterChain.addLast("codec", new ProtocolCodecFilter(codecFactory)); 
// Handler callbacks run on a thread from a cached pool created for this request, not on the
// connector's I/O thread.
filterChain.addLast("executor", new ExecutorFilter(Executors.newCachedThreadPool()));
connector.setHandler(handler); 
InetAddress address = InetAddress.getByName(host);
InetSocketAddress socketAddress = new InetSocketAddress(address.getHostAddress(), port/10); 
connectFuture = connector.connect(socketAddress); 
// Waits until the connect completes or the 3000 ms timeout ends it.
connectFuture.awaitUninterruptibly();
if(connectFuture.isDone()&&!connectFuture.isConnected()){
connector.dispose(true);
}
session = connectFuture.getSession();
session.write(payload);
// Blocks until the handler closes the session in messageReceived, then disposes the connector so
// the thread can end.
session.getCloseFuture().awaitUninterruptibly(); 
connector.dispose();
}catch(Exception e){
e.printStackTrace();
try{
connector.dispose();
}catch(Exception ce){
ce.printStackTrace();
}
try{
// session can still be null here if the failure came before getSession.
handler.exceptionCaught(session, e);
}catch(Exception he){
he.printStackTrace();
}
}

}

}
