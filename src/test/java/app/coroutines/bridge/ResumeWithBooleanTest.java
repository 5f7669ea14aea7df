package app.coroutines.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class ResumeWithBooleanTest {
    private Object resumed;

    @Test
    public void invokeResumesTheContinuationWithTheValue() {
        new ResumeWithBoolean(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed = result;
            }
        }).invoke(true);
        assertEquals(Boolean.TRUE, resumed);
    }
}
