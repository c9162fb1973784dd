/*
 * Holds a single integer hasCar flag behind a plain getter and setter.
 */
package com.tuya.community.visitor.bean;

public class CarQueryBean {
    private int hasCar;

    public int getHasCar() {
        return hasCar;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }
}
