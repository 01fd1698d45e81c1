// Stand-in for androidx.webkit.ScriptHandler as the webkit copy implements it (its remove() is not in the copy): a marker only.
package unnamed;

public interface ScriptRegistration {}
