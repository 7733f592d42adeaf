// Stand-in for the framework library: an object of the kernel.
package SASKernel;

public interface ISASObject
{
}
