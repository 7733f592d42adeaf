/*
 * Connects to a kernel at the loopback address, asks it for the connected clients, and destroys
 * the popup of every client whose major and minor numbers are 0 and 10, then fetches the list
 * again and runs the same pass a second time. main stores the kernel in a static field before
 * calling getClientList, which reaches it through parent(). The client list is also static and is
 * replaced on each successful query. The program ends with System.exit(0) after the passes or
 * after one of the caught exceptions.
 */
package shutdown;

import Framework.Network.VivaldiFrameworkProtocolErrorException;

import KernelExceptions.VKOperationFailedException;

import SASKernel.ClientInfo;
import SASKernel.ISASObject;
import SASKernel.SASKernel_2;

import Services.NetworkDataPacket;
import Services.NetworkPacket;
import Services.NetworkToJavaConverter;

import java.io.File;
import java.io.IOException;

public class PopupShutdown 
{
	public static final String loopback = "127.0.0.1";
	static PopupShutdown popupShutdown = null;
	/**
	 * Assigned in main; getClientList and parent() read it, so they must not run before main sets
	 * it.
	 */
	static SASKernel_2 saskernel  = null;
	/**
	 * Starts as an empty array so the field is never null, even if the first query fails.
	 */
	private static ClientInfo[] clientList = new ClientInfo[0];
	
	public static void main(String args[]){
		// Key store and trust store both point to one file in the working directory, and they are
		// set before the kernel instance is created.
		System.setProperty("javax.net.ssl.trustStore", System.
				getProperty("user.dir")+File.separator+"vivaldikeys");
		System.setProperty("javax.net.ssl.trustStorePassword", "<keystore-password>");
		System.setProperty("javax.net.ssl.keyStore",System.
		        getProperty("user.dir")+File.separator+"vivaldikeys");
		System.setProperty("javax.net.ssl.keyStorePassword","<keystore-password>");
		try 
		{
			System.out.println("loopback :"+loopback);
			saskernel = SASKernel_2.getInstance(loopback);
			popupShutdown = new PopupShutdown();
			clientList = popupShutdown.getClientList();
			System.out.println("clientList size is :"+clientList.length);
			for(ClientInfo clientInfo : clientList)
			{
				System.out.println("clientInfo.getMajorNumber() :"+clientInfo.getMajorNumber());
				System.out.println("clientInfo.getMinorNumber() :"+clientInfo.getMinorNumber());
				// Only clients reporting major 0 and minor 10 lose their popup, by WWN; the others
				// are only printed.
				if(clientInfo.getMajorNumber() == 0 && clientInfo.getMinorNumber() == 10)
				{
					System.out.println("Popup client is gng to unregister :"+clientInfo.getWWN());
					saskernel.destroyPopup(clientInfo.getWWN());
				}
			}
			// Queries again, and the second identical pass destroys any matching client still
			// listed.
			clientList = popupShutdown.getClientList();
			System.out.println("after unregister the size is :"+clientList.length);
			System.out.println("************************************************");
			for(ClientInfo clientInfo : clientList)
			{
				System.out.println("clientInfo.getMajorNumber() :"+clientInfo.getMajorNumber());
				System.out.println("clientInfo.getMinorNumber() :"+clientInfo.getMinorNumber());
				if(clientInfo.getMajorNumber() == 0 && clientInfo.getMinorNumber() == 10)
				{
					System.out.println("Popup client is gng to unregister :"+clientInfo.getWWN());
					saskernel.destroyPopup(clientInfo.getWWN());
				}
			}
		} 
		catch (VKOperationFailedException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		catch (VivaldiFrameworkProtocolErrorException e) 
		{
			e.printStackTrace();
		}
		System.exit(0);
	}
	
	/**
	 * Used for getting the list of clients connected to the kernel
	 * @return array of client infos
	 */
	public ClientInfo[] getClientList()
	{
		// The 60-byte request holds the command int at 0, the 24-byte client WWN at 4, the 24-byte
		// framework WWN at 28 and an int at 56; bytes 52 to 55 stay zero.
		byte dataBuffer[] = new byte[60];
		NetworkDataPacket dataPacket = null;
		byte []tempBuffer = null;
		// command code for querying the connected clients
		NetworkToJavaConverter.intToByteArray(260,dataBuffer,0);
		tempBuffer = NetworkPacket.convertWWNStringToByteArray(((SASKernel_2)parent()).getClientInfo().getWWN());
		// Copies exactly 24 bytes, so the converted WWN must be at least that long or arraycopy
		// throws.
		System.arraycopy(tempBuffer,0,dataBuffer,4,24);
		tempBuffer = NetworkPacket.convertWWNStringToByteArray(saskernel.getframeworkWWN());
		System.arraycopy(tempBuffer,0,dataBuffer,28,24);
		NetworkToJavaConverter.intToByteArray(0,dataBuffer,56);
		dataPacket = new NetworkDataPacket();
		try 
		{
			((SASKernel_2)parent()).getNetworkManager().getClientConnectionInstance().
				processCommand(dataBuffer,dataPacket);
			// The reply starts with a 4-byte client count, then 512-byte records; client n starts
			// at 4+n*512, so the third client (n=2) starts at 1028, and a count of 0 gives an
			// empty array.
			clientList = new ClientInfo[NetworkToJavaConverter.byteArrayToInt(dataPacket.getDataBuffer())];
			for(int nClient=0;nClient<clientList.length;nClient++)
				clientList[nClient] = new ClientInfo(dataPacket.getDataBuffer(),4+nClient*512);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		catch (VivaldiFrameworkProtocolErrorException e) 
		{
			e.printStackTrace();
		}
		// On a caught IOException or protocol error the static list is returned unchanged, so
		// callers may see the previous result or an empty list.
		return clientList;
	}
	
	/**
	 * Returns the static kernel, which is null until main assigns it.
	 */
	public ISASObject parent()
	{
		return saskernel;
	}
}
