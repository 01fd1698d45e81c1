/*
 * Holds 47 named integer values in two families: one field per letter A to Z, plus an Alt field
 * for each letter A to U. The fields are static but not final, so they are not compile-time
 * constants, and any code can reassign them at runtime.
 */
package unnamed;

public abstract class ResourceIds11 {
  /**
   * resourceIdA to resourceIdZ take consecutive values, each one above the previous letter, so Z
   * is A plus 25.
   */
  public static int resourceIdA = 2131361836;
  /**
   * resourceIdAltA is resourceIdZ plus 1, and AltA through AltG run on consecutively up to
   * 2131361868.
   */
  public static int resourceIdAltA = 2131361862;
  public static int resourceIdB = 2131361837;
  public static int resourceIdAltB = 2131361863;
  public static int resourceIdC = 2131361838;
  public static int resourceIdAltC = 2131361864;
  public static int resourceIdD = 2131361839;
  public static int resourceIdAltD = 2131361865;
  public static int resourceIdE = 2131361840;
  public static int resourceIdAltE = 2131361866;
  public static int resourceIdF = 2131361841;
  public static int resourceIdAltF = 2131361867;
  public static int resourceIdG = 2131361842;
  public static int resourceIdAltG = 2131361868;
  public static int resourceIdH = 2131361843;
  /**
   * From AltH the Alt values jump to a separate consecutive run that starts at 2131365076. From
   * AltH onward they cannot be derived from the plain letter values.
   */
  public static int resourceIdAltH = 2131365076;
  public static int resourceIdI = 2131361844;
  public static int resourceIdAltI = 2131365077;
  public static int resourceIdJ = 2131361845;
  public static int resourceIdAltJ = 2131365078;
  public static int resourceIdK = 2131361846;
  public static int resourceIdAltK = 2131365079;
  public static int resourceIdL = 2131361847;
  public static int resourceIdAltL = 2131365080;
  public static int resourceIdM = 2131361848;
  public static int resourceIdAltM = 2131365081;
  public static int resourceIdN = 2131361849;
  public static int resourceIdAltN = 2131365082;
  public static int resourceIdO = 2131361850;
  public static int resourceIdAltO = 2131365083;
  public static int resourceIdP = 2131361851;
  public static int resourceIdAltP = 2131365084;
  public static int resourceIdQ = 2131361852;
  public static int resourceIdAltQ = 2131365085;
  public static int resourceIdR = 2131361853;
  public static int resourceIdAltR = 2131365086;
  public static int resourceIdS = 2131361854;
  /**
   * The run skips 2131365087, so AltS is AltR plus 2; AltT and AltU then continue from AltS by
   * ones.
   */
  public static int resourceIdAltS = 2131365088;
  public static int resourceIdT = 2131361855;
  public static int resourceIdAltT = 2131365089;
  public static int resourceIdU = 2131361856;
  public static int resourceIdAltU = 2131365090;
  public static int resourceIdV = 2131361857;
  /**
   * V through Z have no Alt counterpart.
   */
  public static int resourceIdW = 2131361858;
  public static int resourceIdX = 2131361859;
  public static int resourceIdY = 2131361860;
  public static int resourceIdZ = 2131361861;
}
