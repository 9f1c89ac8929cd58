/*
 * A mutable pair of public integer coordinates.
 */
package com.bririzo.ecloundmome_te.model.view;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y){
        this.x = x;
        this.y = y;
    }
}
