package com.renvivel.common.rx;

import static org.junit.Assert.assertArrayEquals;

import io.reactivex.Observable;

import org.junit.Test;

public class ToArrayFunctionTest {
    @Test
    public void itemsComeBackInAnArrayOfTheGivenType() {
        final String[] items = new ToArrayFunction<String>(String.class).apply(Observable.just("a", "b"));

        assertArrayEquals(new String[] {"a", "b"}, items);
    }
}
