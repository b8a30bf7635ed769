package com.sec.android.milksdk.core.net.promotion.base;

/**
 * Takes one piece of data a promotion step waits for (a token, a server response) and goes on
 * with the step.
 *
 * @param <DataType> the data handled
 */
public abstract class ParamHandler<DataType> {

    /** @return whether the data was used */
    public abstract boolean handle(DataType data);
}
