/*
 * Keeps three static lists of promoted apps that other classes fill and read. It also opens an
 * app's store page and builds fixed-length copies of a list.
 */
package com.ixbevia.lovesecretdiary.Exit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class CommonArray {

    public static ArrayList<AllHotAppDataBens> Cross_platform_data = new ArrayList<>();
    public static ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<>();
    /**
     * These lists are shared by the whole process; ExitDesignView takes the first non-empty one in
     * declaration order.
     */
    public static ArrayList<AllHotAppDataBens> Accountwise_App = new ArrayList<>();

    public static void getApp(Context context,  String PackageName) {

        // Opens the store listing through a market: URI; if no activity can handle it,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + PackageName)));
    }

    // Builds a list of the given length by repeatedly cycling through the source entries
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(int length, ArrayList<AllHotAppDataBens> assestdata) {
        ArrayList<AllHotAppDataBens> templist = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < length; i++) {
            // The index wraps at each multiple of the source size: with 3 entries and length 7,
            // pos runs 0,1,2,0,1,2,0. An empty source with a length above zero throws
            // ArithmeticException from i % 0, and length 0 returns an empty list.
            if (i % assestdata.size() == 0 || i == 0)
                pos = 0;
            else
                pos++;

            // Each slot gets a new object, so entries repeated by the cycle are separate copies.
            AllHotAppDataBens allHotAppDataBens = new AllHotAppDataBens();
            allHotAppDataBens.setAId(assestdata.get(pos).getAId());
            allHotAppDataBens.setCatArrayName(assestdata.get(pos).getCatArrayName());
            allHotAppDataBens.setAppName(assestdata.get(pos).getAppName());
            allHotAppDataBens.setPackageName(assestdata.get(pos).getPackageName());
            allHotAppDataBens.setDAId(assestdata.get(pos).getDAId());
            allHotAppDataBens.setDownloads(assestdata.get(pos).getDownloads());
            allHotAppDataBens.setViews(assestdata.get(pos).getViews());
            allHotAppDataBens.setPromoBanner(assestdata.get(pos).getPromoBanner());
            allHotAppDataBens.setLogo(assestdata.get(pos).getLogo());
            allHotAppDataBens.setShortDiscription(assestdata.get(pos).getShortDiscription());
            allHotAppDataBens.setTId(assestdata.get(pos).getTId());
            allHotAppDataBens.setPrimaryLogos(assestdata.get(pos).getPrimaryLogos());
            allHotAppDataBens.setSsbanner(assestdata.get(pos).getSsbanner());
            templist.add(allHotAppDataBens);
        }
        return templist;
    }

}
