// Stand-in for the framework library: the framework did not carry out an operation.
package KernelExceptions;

public class VKOperationFailedException extends Exception
{
	public VKOperationFailedException(String message)
	{
		super(message);
	}
}
