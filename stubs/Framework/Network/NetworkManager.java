// Stand-in for the framework library: the connection to the framework on port 3071.
package Framework.Network;

import Services.NetworkDataPacket;

import java.io.*;
import java.net.Socket;

public class NetworkManager
{
	private DataInputStream in;
	private DataOutputStream out;

	public NetworkManager(String address) throws IOException
	{
		Socket socket = new Socket(address, 3071);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	public NetworkManager getClientConnectionInstance()
	{
		return this;
	}

	public void processCommand(byte command[], NetworkDataPacket reply)
			throws IOException, VivaldiFrameworkProtocolErrorException
	{
		out.writeInt(command.length);
		out.write(command);
		int length = in.readInt();
		if(length < 0)
			throw new VivaldiFrameworkProtocolErrorException("command refused");
		byte data[] = new byte[length];
		in.readFully(data);
		reply.setDataBuffer(data);
	}
}
