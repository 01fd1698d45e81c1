// Stand-in for a library callback status type (internal) with no members called.
package unnamed;

public class CallbackStatus {}
