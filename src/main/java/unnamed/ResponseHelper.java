/*
 * Casts the result held by a ComponentHolder2 to ResultValue through CastUtils.
 */
package unnamed;

public abstract class ResponseHelper implements Provider2{
    public static ResultValue extractResult(ComponentHolder2 component)
    {
        return (ResultValue) CastUtils.cast(component.getResult());
    }
}
