// Stand-in for the framework library: a client record, WWN at 0, major number at 24, minor at 28.
package SASKernel;

import Services.NetworkPacket;

import java.nio.ByteBuffer;

public class ClientInfo
{
	private String wwn;
	private int majorNumber;
	private int minorNumber;

	public ClientInfo(byte buffer[], int offset)
	{
		ByteBuffer data = ByteBuffer.wrap(buffer);
		wwn = NetworkPacket.convertByteArrayToWWNString(buffer, offset);
		majorNumber = data.getInt(offset + 24);
		minorNumber = data.getInt(offset + 28);
	}

	public String getWWN()
	{
		return wwn;
	}

	public int getMajorNumber()
	{
		return majorNumber;
	}

	public int getMinorNumber()
	{
		return minorNumber;
	}
}
