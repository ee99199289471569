/*
 * Names the selectable fonts as string constants and collects all thirteen in the fonts array,
 * whose order differs from the declaration order: Aristonne comes fourth.
 */
package com.ixbevia.lovesecretdiary.App.common.utils.font;

public class FontConstants {
    public static String BaseFiolexGirl = "BaseFiolexGirl";
    public static String BaseFutara = "BaseFutara";
    public static String Roboto = "Roboto";
    public static String BeautifulEveryTime = "BeautifulEveryTime";
    public static String ComicSans = "ComicSans";
    public static String HeraBig = "HeraBig";
    public static String Kaileen_Bold = "Kaileen_Bold";
    public static String Kingthings_Petrock = "Kingthings_Petrock";
    public static String RixLoveFool = "RixLoveFool";
    public static String SofiaBold = "SofiaBold";
    public static String Valentine = "Valentine";
    public static String ZemkeHand = "ZemkeHand";
    public static String Aristonne = "Aristonne";


    /**
     * The array copies the field values at class initialization, so reassigning one of these
     * non-final fields later leaves the array unchanged.
     */
    public static String[] fonts = {
            BaseFiolexGirl, BaseFutara,Roboto,Aristonne,BeautifulEveryTime,ComicSans,
            HeraBig,Kaileen_Bold,Kingthings_Petrock,RixLoveFool,
            SofiaBold,Valentine, ZemkeHand};

}
