/*
 * X509 trust manager that passes the client check, the server check and the accepted issuer list
 * to the platform's default X509 trust manager, so a chain passes exactly when the platform trust
 * store accepts it.
 */
package com.zallato.reader.infrastructure.service;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class PlatformTrustManager implements X509TrustManager

{
	final LenientSslSocketFactory owner;

	// Checks are delegated to the platform's default trust store
	private final X509TrustManager platformTrustManager;

	PlatformTrustManager(LenientSslSocketFactory owner) throws NoSuchAlgorithmException, KeyStoreException
	{
		this.owner = owner;
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trust store.
		factory.init((KeyStore) null);
		// Only the first manager is used; if it is not an X509TrustManager the cast throws
		// ClassCastException from the constructor, which createHttpClient's catch turns into the
		// default client.
		this.platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
	}

	public void checkClientTrusted(X509Certificate[] cert, String s) throws CertificateException
	{
		platformTrustManager.checkClientTrusted(cert, s);
	}

	public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException
	{
		// Throws CertificateException when the platform store does not trust the chain, which
		// makes the TLS handshake fail.
		platformTrustManager.checkServerTrusted(cert, s);
	}

	public X509Certificate[] getAcceptedIssuers()
	{
		return platformTrustManager.getAcceptedIssuers();
	}

	public X509Certificate[] getCertificates()
	{
		return null;
	}

}
