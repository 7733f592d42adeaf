// Stand-in for the framework library: ints on the wire are big-endian.
package Services;

import java.nio.ByteBuffer;

public class NetworkToJavaConverter
{
	public static void intToByteArray(int value, byte buffer[], int offset)
	{
		ByteBuffer.wrap(buffer).putInt(offset, value);
	}

	public static int byteArrayToInt(byte buffer[])
	{
		return ByteBuffer.wrap(buffer).getInt(0);
	}
}
