// Stand-in for the framework library: the kernel, one per process, registered with the framework.
package SASKernel;

import Framework.Network.NetworkManager;
import Framework.Network.VivaldiFrameworkProtocolErrorException;

import KernelExceptions.VKOperationFailedException;

import Services.NetworkDataPacket;
import Services.NetworkPacket;
import Services.NetworkToJavaConverter;

import java.io.IOException;

public class SASKernel_2 implements ISASObject
{
	private static SASKernel_2 instance;
	private NetworkManager networkManager;
	private String frameworkWWN;
	private ClientInfo clientInfo;

	private SASKernel_2(String address) throws IOException, VivaldiFrameworkProtocolErrorException
	{
		networkManager = new NetworkManager(address);
		byte reply[] = send(1, "");
		frameworkWWN = NetworkPacket.convertByteArrayToWWNString(reply, 0);
		clientInfo = new ClientInfo(reply, 24);
	}

	public static SASKernel_2 getInstance(String address)
			throws IOException, VivaldiFrameworkProtocolErrorException
	{
		if(instance == null)
			instance = new SASKernel_2(address);
		return instance;
	}

	public ClientInfo getClientInfo()
	{
		return clientInfo;
	}

	public String getframeworkWWN()
	{
		return frameworkWWN;
	}

	public NetworkManager getNetworkManager()
	{
		return networkManager;
	}

	public void destroyPopup(String wwn)
			throws IOException, VivaldiFrameworkProtocolErrorException, VKOperationFailedException
	{
		if(NetworkToJavaConverter.byteArrayToInt(send(261, wwn)) != 1)
			throw new VKOperationFailedException("popup " + wwn + " not destroyed");
	}

	private byte[] send(int code, String wwn) throws IOException, VivaldiFrameworkProtocolErrorException
	{
		byte command[] = new byte[28];
		NetworkToJavaConverter.intToByteArray(code, command, 0);
		System.arraycopy(NetworkPacket.convertWWNStringToByteArray(wwn), 0, command, 4, 24);
		NetworkDataPacket reply = new NetworkDataPacket();
		networkManager.processCommand(command, reply);
		return reply.getDataBuffer();
	}
}
