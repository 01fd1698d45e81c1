// Stand-in for a library sheet controller; only the members the copied code calls.
package unnamed;

public class SheetController {
    public static void dismissSheet(SheetController sheet) {}
}
