package app.config.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantIntCallableTest {
    @Test
    public void callReturnsTheGivenValue() {
        // The type argument does not affect the result. call returns the value given to the
        // constructor.
        assertEquals(Integer.valueOf(7), new ConstantIntCallable<Object>(7).call());
    }
}
