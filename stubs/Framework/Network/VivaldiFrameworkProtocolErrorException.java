// Stand-in for the framework library: the framework refused a command.
package Framework.Network;

public class VivaldiFrameworkProtocolErrorException extends Exception
{
	public VivaldiFrameworkProtocolErrorException(String message)
	{
		super(message);
	}
}
