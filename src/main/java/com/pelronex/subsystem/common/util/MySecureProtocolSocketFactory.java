/*
 * Supplies https sockets to commons-httpclient from the JVM's default SSLSocketFactory and turns
 * on HTTPS host-name checking for each one. Every createSocket variant passes its socket through
 * verifyHost before returning it. The timeout variant creates an unconnected socket and connects
 * it itself so that the connection timeout applies.
 */
package com.pelronex.subsystem.common.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * commons-httpclient 的 https 套接字工厂：使用 JVM 默认的 SSL 上下文（证书链校验）并校验主机名
 */
public class MySecureProtocolSocketFactory implements SecureProtocolSocketFactory {

	/**
	 * Fetched on every call; the JVM default factory uses the default trust store and key
	 * settings.
	 */
	private SSLSocketFactory getSocketFactory() {
		return (SSLSocketFactory) SSLSocketFactory.getDefault();
	}

	private Socket verifyHost(Socket socket) {
		if (socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket) socket;
			SSLParameters params = sslSocket.getSSLParameters();
			// With the HTTPS algorithm set, the handshake fails when the server certificate does
			// not match the host name. The setting has to be in place before the handshake, which
			// begins on first I/O.
			params.setEndpointIdentificationAlgorithm("HTTPS");
			sslSocket.setSSLParameters(params);
		}
		return socket;
	}

	public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort)
			throws IOException, UnknownHostException {
		return verifyHost(getSocketFactory().createSocket(host, port, clientHost, clientPort));
	}

	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
			HttpConnectionParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
		// A null params is rejected with IllegalArgumentException before any socket is made.
		if (params == null) {
			throw new IllegalArgumentException("Parameters may not be null");
		}
		int timeout = params.getConnectionTimeout();
		// Zero means no timeout, so the plain four-argument variant is used.
		if (timeout == 0) {
			return createSocket(host, port, localAddress, localPort);
		}
		// An unconnected socket lets connect apply the timeout in milliseconds, and binding first
		// honours the requested local address and port.
		Socket socket = getSocketFactory().createSocket();
		socket.bind(new InetSocketAddress(localAddress, localPort));
		socket.connect(new InetSocketAddress(host, port), timeout);
		return verifyHost(socket);
	}

	public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
		return verifyHost(getSocketFactory().createSocket(host, port));
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException, UnknownHostException {
		return verifyHost(getSocketFactory().createSocket(socket, host, port, autoClose));
	}

	/**
	 * Every instance equals every other, with a matching hashCode, since the factory holds no
	 * state.
	 */
	public boolean equals(Object obj) {
		return obj != null && obj.getClass().equals(MySecureProtocolSocketFactory.class);
	}

	public int hashCode() {
		return MySecureProtocolSocketFactory.class.hashCode();
	}
}
