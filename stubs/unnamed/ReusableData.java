// Stand-in for a reusable data holder for export; only the members the copied code calls.
package unnamed;

public class ReusableData {
    private java.util.Collection data;
    public void setData(java.util.Collection data) { this.data = data; }
    public void clearData() { data = null; }
}
