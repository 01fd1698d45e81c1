// Stand-in for DivKit's DivSizeUnit (DivKit is not served); only the constant the copied code reads.
package unnamed;

public enum SizeUnit {
    DP
}
