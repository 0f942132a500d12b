/*
 * Pairs an image resource id with a card label. The list adapter reads both when it fills each
 * row.
 */
package com.calmeno.Model;

public class ListItem {
    private int img_Name;
    private String card_Name;

    public ListItem(int img_Name, String card_Name) {
        this.img_Name = img_Name;
        this.card_Name = card_Name;
    }

    public int getImg_Name() {
        return img_Name;
    }

    public String getCard_Name() {
        return card_Name;
    }
}
