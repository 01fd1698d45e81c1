/*
 * Holds a set of named integer resource ids for icons.
 */
package unnamed;

public abstract class ResourceIds12
{
  /**
   * The fields are static but not final, so any code can reassign them at run time, and callers
   * read whatever value is current.
   */
  public static int iconIdA = 2131231557;
  public static int iconIdB = 2131231614;
  public static int iconIdC = 2131231617;
  public static int iconIdD = 2131231618;
  public static int iconIdE = 2131231619;
  public static int iconIdF = 2131231622;
  public static int iconIdG = 2131231623;
  public static int iconIdH = 2131231624;
  public static int iconIdI = 2131231625;
  public static int iconIdJ = 2131231626;
  public static int iconIdK = 2131231627;
  public static int iconIdL = 2131231630;
  public static int iconIdM = 2131231631;
  public static int iconIdN = 2131231632;
  public static int iconIdO = 2131231633;
  public static int iconIdP = 2131231634;
  public static int iconIdQ = 2131231635;
  public static int iconIdR = 2131231636;
  public static int iconIdS = 2131231637;
}
