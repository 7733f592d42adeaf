// Stand-in for the framework library: the data of a reply from the framework.
package Services;

public class NetworkDataPacket
{
	private byte dataBuffer[];

	public byte[] getDataBuffer()
	{
		return dataBuffer;
	}

	public void setDataBuffer(byte dataBuffer[])
	{
		this.dataBuffer = dataBuffer;
	}
}
