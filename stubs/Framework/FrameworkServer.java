// Stand-in for the framework: keeps its clients and serves commands 1, 260 and 261 on port 3071.
package Framework;

import Services.NetworkPacket;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;

public class FrameworkServer
{
	static final String frameworkWWN = "2000000000000000";
	static List<byte[]> clients = new ArrayList<>();
	static int registered = 0;

	public static void main(String args[]) throws IOException
	{
		ServerSocket server = new ServerSocket(3071);
		for(String arg : args)
		{
			String numbers[] = arg.split("\\.");
			register(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]));
		}
		while(true)
		{
			try(Socket socket = server.accept())
			{
				DataInputStream in = new DataInputStream(socket.getInputStream());
				DataOutputStream out = new DataOutputStream(socket.getOutputStream());
				while(true)
				{
					byte command[] = new byte[in.readInt()];
					in.readFully(command);
					byte reply[] = answer(command);
					out.writeInt(reply == null ? -1 : reply.length);
					if(reply != null)
						out.write(reply);
				}
			}
			catch(IOException e)
			{
			}
		}
	}

	static byte[] register(int major, int minor)
	{
		String wwn = String.format("20000000%08X", ++registered);
		byte record[] = ByteBuffer.allocate(512).put(NetworkPacket.convertWWNStringToByteArray(wwn))
				.putInt(major).putInt(minor).array();
		clients.add(record);
		System.out.println("registered client " + wwn + " " + major + "." + minor);
		return record;
	}

	static byte[] answer(byte command[])
	{
		switch(ByteBuffer.wrap(command).getInt(0))
		{
		case 1:
			return ByteBuffer.allocate(24 + 512).put(NetworkPacket.convertWWNStringToByteArray(frameworkWWN))
					.put(register(1, 0)).array();
		case 260:
			if(!frameworkWWN.equals(NetworkPacket.convertByteArrayToWWNString(command, 28)))
				return null;
			ByteBuffer list = ByteBuffer.allocate(4 + 512 * clients.size()).putInt(clients.size());
			clients.forEach(list::put);
			return list.array();
		case 261:
			String wwn = NetworkPacket.convertByteArrayToWWNString(command, 4);
			// a popup: major number 0 and minor number 10, the two ints at 24 read as one long
			boolean removed = clients.removeIf(record -> ByteBuffer.wrap(record).getLong(24) == 10
					&& NetworkPacket.convertByteArrayToWWNString(record, 0).equals(wwn));
			return ByteBuffer.allocate(4).putInt(removed ? 1 : 0).array();
		}
		return null;
	}
}
