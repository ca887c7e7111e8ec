/*
 * Mutable grid entry: the amount is fixed at construction, while the selection and remaining count
 * can change. left starts at 0 until setLeft is called.
 */
package com.garlatia.toutiao.ui.adapter.bean;

/** A withdraw amount (cents) of the grid, with today's remaining count. */
public class TxNum {
    private final int num;
    private boolean selected;
    private int left;

    public TxNum(int num, boolean selected) {
        this.num = num;
        this.selected = selected;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
