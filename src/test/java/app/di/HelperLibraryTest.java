/*
 * Tests the di helpers and CompositeAdapter by building each subject directly and checking it
 * through its public fields and methods. One-element arrays serve as mutable holders that lambdas
 * and threads can write. The stalling stream helper makes the reader's loops run several times per
 * call.
 */
package app.di;

import com.google.android.gms.ads.FullScreenContentCallback;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.ads.CompositeAdapter;
import handlers.EventHandler;
import inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** Job 16: the di parts and CompositeAdapter's stream readers and converters. */
public class HelperLibraryTest {
    @Test
    public void doubleCheckRunsItsDelegateOnce() {
        int[] calls = {0};
        // The delegate numbers its calls, so a second run would show up as "value 2".
        DoubleCheck check = new DoubleCheck(() -> "value " + ++calls[0]);
        assertEquals("value 1", check.get());
        assertEquals("value 1", check.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void setFactoryBuildsOneReadOnlySetOfDistinctValues() {
        Provider a = () -> "a";
        // Four providers, three distinct objects and two distinct values: the set holds values, so
        // its size is 2.
        SetFactory factory = new SetFactory(Arrays.asList(a, a, () -> "b", () -> "a"));
        Set<?> set = (Set<?>) factory.get();
        assertEquals(2, set.size());
        assertTrue(set.contains("a") && set.contains("b"));
        assertThrows(UnsupportedOperationException.class, () -> ((Set<Object>) set).add("c"));
        assertEquals(set, factory.get());
    }

    @Test
    public void setFactoryMakesASecondThreadWaitForTheWholeSet() throws Exception {
        SetFactory[] factory = new SetFactory[1];
        Thread[] other = new Thread[1];
        int[] seen = {-1};
        // The first provider starts another thread that calls get while the first get is still
        // running; that thread must then see the finished two-element set, not a partial one.
        factory[0] = new SetFactory(Arrays.<Provider>asList(() -> {
            other[0] = new Thread(() -> seen[0] = ((Set<?>) factory[0].get()).size());
            other[0].start();
            while (other[0].isAlive() && other[0].getState() != Thread.State.BLOCKED) Thread.onSpinWait();
            return "a";
        }, () -> "b"));
        assertEquals(2, ((Set<?>) factory[0].get()).size());
        other[0].join();
        assertEquals(2, seen[0]);
    }

    @Test
    public void delegateFactoryQueuesHandlersWhileUnsetAndRunsThemOnceSet() {
        // Built with no handler and no current provider, so whenAvailable chains handlers into
        // factory.handler instead of running them.
        DelegateFactory factory = new DelegateFactory(DelegateFactory.NO_HANDLER, DelegateFactory.UNSET);
        List<String> ran = new ArrayList<>();
        factory.whenAvailable(provider -> ran.add("first " + provider.get()));
        factory.whenAvailable(provider -> ran.add("second " + provider.get()));
        assertTrue(ran.isEmpty());
        Provider value = () -> "x";
        // Calling the accumulated handler runs both queued ones in registration order.
        factory.handler.handle(value);
        assertEquals(Arrays.asList("first x", "second x"), ran);

        // Once current is set, whenAvailable runs the new handler at once.
        factory.current = value;
        factory.whenAvailable(provider -> ran.add("now " + provider.get()));
        assertEquals("now x", ran.get(2));
        assertEquals("x", factory.get());
    }

    @Test
    public void keysCompareByTypeAndQualifierAndPrintBoth() {
        assertEquals(Key.of(String.class), Key.of(String.class));
        assertEquals(Key.of(String.class).hashCode(), Key.of(String.class).hashCode());
        // The first argument is the qualifier annotation and the second the type; toString prints
        // the qualifier before the type.
        Key qualified = new Key(Deprecated.class, String.class);
        assertNotEquals(Key.of(String.class), qualified);
        assertNotEquals(Key.of(String.class), Key.of(Integer.class));
        assertEquals("java.lang.String", Key.of(String.class).toString());
        assertEquals("@java.lang.Deprecated java.lang.String", qualified.toString());
    }

    @Test
    public void subscriberRegistryRunsDefaultHandlersOnTheCallingThread() {
        SubscriberRegistry registry = new SubscriberRegistry();
        registry.registerDefaultExecutor();
        Thread[] ranOn = {null};
        // Looks up the executor registered for the FullScreenContentCallback type and the default
        // handler, and runs a task on it.
        registry.handlers.get(FullScreenContentCallback.class).get(EventHandler.DEFAULT).execute(() -> ranOn[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ranOn[0]);
    }

    /** A stream whose skip() never moves and whose read(buffer) hands out one byte at a time. */
    private static InputStream stalling(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public synchronized long skip(long n) {
                return 0;
            }

            @Override
            public synchronized int read(byte[] buffer, int offset, int length) {
                // Capping each read at one byte makes every multi-byte read need several calls.
                return super.read(buffer, offset, Math.min(length, 1));
            }
        };
    }

    @Test
    public void streamReadersReadBigEndianSkipAndStopAtTheEnd() throws IOException {
        CompositeAdapter reader = new CompositeAdapter(0, new ByteArrayInputStream(new byte[]{1, 2, (byte) 0xFF}));
        // Bytes 1 and 2 read big-endian: 1 * 256 + 2 = 258.
        assertEquals(258, reader.getUInt16());
        assertEquals(255, reader.getUInt8());
        assertThrows(EOFException.class, reader::getUInt8);

        CompositeAdapter skipper = new CompositeAdapter(0, stalling(new byte[]{1, 2, 3, 4, 5}));
        // The stream's skip never moves, yet the adapter still advances 3, then only the 2 bytes
        // left when 10 are asked.
        assertEquals(0, skipper.skip(-1));
        assertEquals(3, skipper.skip(3));
        assertEquals(2, skipper.skip(10));

        byte[] buffer = new byte[4];
        CompositeAdapter partial = new CompositeAdapter(0, stalling(new byte[]{7, 8, 9}));
        // Three bytes arrive one at a time and fill the first three slots, so 3 is returned though
        // 4 were asked.
        assertEquals(3, partial.read(4, buffer));
        assertEquals(9, buffer[2]);
        // At the end of the stream, with nothing left to read, the same call throws EOFException.
        assertThrows(EOFException.class, () -> partial.read(4, buffer));
    }

    @Test
    public void byteConverterWrapsTheArray() {
        // A null stream suffices, since only the converter side is used.
        CompositeAdapter converter = new CompositeAdapter(0, null);
        byte[] bytes = {4, 5};
        assertSame(ByteBuffer.class, converter.getDataClass());
        // assertSame on array() shows that the buffer wraps the given array itself.
        assertSame(bytes, ((ByteBuffer) converter.convert(bytes)).array());
    }
}
