/*
 * Holds one shared table of 62 integer constants in the public static array attrIds, filled once
 * by the static block when the class is first initialized. The values form an unbroken ascending
 * run, each exactly one more than the one before, so attrIds[i] equals attrIds[0] + i for every
 * index from 0 to 61. The class is abstract and declares nothing else, so the array is reached
 * only through the class name, and callers indexing it must stay within 0 to 61.
 */
package app.ui.listeners2;

public abstract class AttrIds
{
  /**
   * Sized to exactly the 62 slots the static block assigns, so no slot keeps the default of 0.
   */
  public static final int[] attrIds = new int[62];

  static
  {
    attrIds[0] = 2130969823;
    attrIds[1] = 2130969824;
    attrIds[2] = 2130969825;
    attrIds[3] = 2130969826;
    attrIds[4] = 2130969827;
    attrIds[5] = 2130969828;
    attrIds[6] = 2130969829;
    attrIds[7] = 2130969830;
    attrIds[8] = 2130969831;
    attrIds[9] = 2130969832;
    attrIds[10] = 2130969833;
    attrIds[11] = 2130969834;
    attrIds[12] = 2130969835;
    attrIds[13] = 2130969836;
    attrIds[14] = 2130969837;
    attrIds[15] = 2130969838;
    attrIds[16] = 2130969839;
    attrIds[17] = 2130969840;
    attrIds[18] = 2130969841;
    attrIds[19] = 2130969842;
    attrIds[20] = 2130969843;
    attrIds[21] = 2130969844;
    attrIds[22] = 2130969845;
    attrIds[23] = 2130969846;
    attrIds[24] = 2130969847;
    attrIds[25] = 2130969848;
    attrIds[26] = 2130969849;
    attrIds[27] = 2130969850;
    attrIds[28] = 2130969851;
    attrIds[29] = 2130969852;
    attrIds[30] = 2130969853;
    attrIds[31] = 2130969854;
    attrIds[32] = 2130969855;
    attrIds[33] = 2130969856;
    attrIds[34] = 2130969857;
    attrIds[35] = 2130969858;
    attrIds[36] = 2130969859;
    attrIds[37] = 2130969860;
    attrIds[38] = 2130969861;
    attrIds[39] = 2130969862;
    attrIds[40] = 2130969863;
    attrIds[41] = 2130969864;
    attrIds[42] = 2130969865;
    attrIds[43] = 2130969866;
    attrIds[44] = 2130969867;
    attrIds[45] = 2130969868;
    attrIds[46] = 2130969869;
    attrIds[47] = 2130969870;
    attrIds[48] = 2130969871;
    attrIds[49] = 2130969872;
    attrIds[50] = 2130969873;
    attrIds[51] = 2130969874;
    attrIds[52] = 2130969875;
    attrIds[53] = 2130969876;
    attrIds[54] = 2130969877;
    attrIds[55] = 2130969878;
    attrIds[56] = 2130969879;
    attrIds[57] = 2130969880;
    attrIds[58] = 2130969881;
    attrIds[59] = 2130969882;
    attrIds[60] = 2130969883;
    attrIds[61] = 2130969884;
  }
}
