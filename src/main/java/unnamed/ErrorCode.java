/*
 * An immutable integer error code with shared constants from 100 to 900.
 */
package unnamed;

public class ErrorCode
{
	public final int code;
	
	public ErrorCode(int code)
	{
		this.code = code;
	}	
	
	public int getCode()
	{
		return code;
	}	
	
	@Override
	public String toString()
	{
		// %s on an int gives only the decimal digits, so CODE_302 prints "302".
		return String.format("%s", code);
	}
	
	/**
	 * equals is not overridden, so two objects with the same code are equal only if they are the
	 * same instance; compare getCode() values instead.
	 */
	public final static ErrorCode CODE_100 = new ErrorCode(100);
	public final static ErrorCode CODE_101 = new ErrorCode(101);
	public final static ErrorCode CODE_202 = new ErrorCode(202);
	public final static ErrorCode CODE_300 = new ErrorCode(300);
	public final static ErrorCode CODE_301 = new ErrorCode(301);
	public final static ErrorCode CODE_302 = new ErrorCode(302);
	public final static ErrorCode CODE_303 = new ErrorCode(303);
	public final static ErrorCode CODE_400 = new ErrorCode(400);
	public final static ErrorCode CODE_401 = new ErrorCode(401);
	public final static ErrorCode CODE_403 = new ErrorCode(403);
	public final static ErrorCode CODE_405 = new ErrorCode(405);
	public final static ErrorCode CODE_600 = new ErrorCode(600);
	public final static ErrorCode CODE_900 = new ErrorCode(900);
}
