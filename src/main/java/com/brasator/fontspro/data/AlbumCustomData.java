/*
 * Pairs a name with an array of theme integers; both fields are public and set only by the
 * constructor.
 */
package com.brasator.fontspro.data;

public class AlbumCustomData {

    public String name;
    public Integer[] theme;

    public AlbumCustomData(String name, Integer[] theme) {

        this.name = name;
        this.theme = theme;
    }

    public Integer[] getTheme() {
        return theme;
    }

    public String getName() {
        return name;
    }
}
