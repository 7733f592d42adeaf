// Stand-in for the framework library: a WWN on the wire is ASCII in 24 zero-padded bytes.
package Services;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class NetworkPacket
{
	public static byte[] convertWWNStringToByteArray(String wwn)
	{
		return Arrays.copyOf(wwn.getBytes(StandardCharsets.US_ASCII), 24);
	}

	public static String convertByteArrayToWWNString(byte buffer[], int offset)
	{
		return new String(buffer, offset, 24, StandardCharsets.US_ASCII).trim();
	}
}
