/*
 * Carries one int index, taken from the constructor's position argument.
 */
package com.fenvilia.order.bean;

public class TrainOrderEvent {
    public int index = 0;

    public TrainOrderEvent(int position) {
        index = position;
    }
}
