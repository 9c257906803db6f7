/*
 * Builds an HttpClient whose https connections get their sockets from a TLS context. That context
 * checks server certificates with PlatformTrustManager, which defers to the platform's default
 * trust store. createHttpClient makes an empty key store for the superclass constructor and wraps
 * it in this factory. It then registers the factory for https on port 443, next to a plain socket
 * factory for http on port 80, in a thread-safe connection manager. Both createSocket overrides go
 * through the sslContext field, which the constructor initialises.
 */
package com.zallato.reader.infrastructure.service;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

class LenientSslSocketFactory extends SSLSocketFactory
{
	/**
	 * Field initializers run after super(truststore) returns and before the constructor body, so
	 * the context already exists when init is called; getInstance can throw
	 * NoSuchAlgorithmException, which the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public LenientSslSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,

	KeyStoreException, UnrecoverableKeyException
	{

		super(truststore);

		TrustManager tm = new PlatformTrustManager(this);

		// No key managers and the default random source are passed, so the context offers no
		// client certificate and the single trust manager alone decides on server chains.
		sslContext.init(null, new TrustManager[] { tm }, null);

	}
	
	// Falls back to a default client if the TLS setup fails
	public static HttpClient createHttpClient()
	{
		HttpClient client;
		try
		{
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream creates an empty store; it only feeds the superclass
			// constructor, since the socket methods below use sslContext instead.
			trustStore.load(null, null);
			SSLSocketFactory sf = new LenientSslSocketFactory(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);

			client = new DefaultHttpClient(ccm, params);
		} catch (Exception e)
		{
			// Any failure in the block, such as a missing TLS algorithm, key store type or a
			// failed trust manager cast, yields a default client with its own scheme registry; the
			// exception is dropped.
			client = new DefaultHttpClient();
		}
		return client;
	}
	

	@Override
	public Socket createSocket() throws IOException
	{

		// Returns an unconnected socket from sslContext's factory rather than from the
		// superclass's own context.
		return sslContext.getSocketFactory().createSocket();

	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{

		// Layers TLS over an already open socket through sslContext; autoClose decides whether
		// closing the TLS socket also closes the underlying one.
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);

	}

}
