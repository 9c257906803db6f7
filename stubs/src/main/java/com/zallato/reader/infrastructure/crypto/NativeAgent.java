package com.zallato.reader.infrastructure.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the app's native crypto library, which can't be had. It decodes nothing:
 * calcPlain hands the bytes back (the stub server serves content.qpsd as plain XML), and the
 * request tokens are a plain MD5 hex digest of their input, which the stub server ignores.
 */
public class NativeAgent
{
	public static byte[] calcPlain( byte[] data )
	{
		return data == null ? new byte[0] : data;
	}
	
	public static String calcPlainHash( byte[] data )
	{
		return hex( data );
	}
	
	public static String calcCipherHash( byte[] data )
	{
		return hex( data );
	}
	
	private static String hex( byte[] data )
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for ( byte b : MessageDigest.getInstance( "MD5" ).digest( data ) )
			{
				sb.append( String.format( "%02x", b ) );
			}
			return sb.toString();
		}
		catch ( NoSuchAlgorithmException e )
		{
			throw new IllegalStateException( e );
		}
	}
}
